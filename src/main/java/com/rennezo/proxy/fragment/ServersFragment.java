/*
 * Loads the stored servers each time the view is created and shows them in a RecyclerView built in
 * code. The same list object backs the adapter and the position lookup in onItemClick, so a row's
 * position picks the server shown in that row.
 */
package com.rennezo.proxy.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.rennezo.proxy.ServerSelectListener;
import com.rennezo.proxy.adapter.ServerListAdapter;
import com.rennezo.proxy.database.ServerDatabaseHelper;
import com.rennezo.proxy.model.Server;

import java.util.List;

/**
 * Lists the stored servers. A row tap hands its server to the hosting activity, which must
 * implement ServerSelectListener.
 */
public class ServersFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Null until onCreateView runs; replaced by a fresh list each time the view is created again.
     */
    private List<Server> servers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        servers = new ServerDatabaseHelper(getActivity()).getAllServers();
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setAdapter(new ServerListAdapter(getActivity(), servers, this));
        return recyclerView;
    }

    /**
     * The cast throws ClassCastException if the hosting activity does not implement
     * ServerSelectListener, and get throws if position is outside the list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ServerSelectListener) getActivity()).onServerSelected(servers.get(position));
    }
}
