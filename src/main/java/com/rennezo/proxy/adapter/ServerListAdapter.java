/*
 * RecyclerView adapter that shows each Server as a row holding a flag chosen by country code and
 * the server's display name. onCreateViewHolder inflates a row and caches its two views in a
 * ServerViewHolder. onBindViewHolder fills them for a position and attaches a new
 * ServerItemClickListener, which reports clicks to the listener given to the constructor. The
 * servers list is held by reference, so later changes to it appear only after the adapter is
 * notified.
 */
package com.rennezo.proxy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennezo.proxy.R;
import com.rennezo.proxy.model.Server;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {


    private LayoutInflater inflater;
    private Context context;
    private List<Server> servers;

    /**
     * Not private, so ServerItemClickListener can reach it.
     */
    AdapterView.OnItemClickListener itemClickListener;

    public ServerListAdapter(Context context, List<Server> servers, AdapterView.OnItemClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.servers = servers;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the list on every call.
        return this.servers.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so a row's id changes when it moves.
        return i;
    }

    @Override
    public void onBindViewHolder(ServerViewHolder serverViewHolder, int i) {
        Server server = this.servers.get(i);
        String iso = server.getCountryCode().toLowerCase();
        // "do" is a reserved word and cannot name a drawable, so that flag is stored as "dom"
        if (iso.equals("do"))
            iso = "dom";
        // getIdentifier returns 0 when no drawable has that name, for example a code with no
        // matching flag.
        serverViewHolder.flagView.setImageResource(context.getResources().getIdentifier(iso,
                "drawable", context.getPackageName()));
        serverViewHolder.nameView.setText(server.getDisplayName());
        // Holders are recycled, so the listener is set again on every bind; it reads the position
        // when clicked, so a recycled holder reports its current row.
        serverViewHolder.itemView.setOnClickListener(new ServerItemClickListener(this, serverViewHolder));
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent supplies its layout params, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View v = this.inflater.inflate(R.layout.item_layout_server, viewGroup, false);
        return new ServerViewHolder(v);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ServerViewHolder extends RecyclerView.ViewHolder {

        ImageView flagView;
        TextView nameView;

        public ServerViewHolder(View v) {
            super(v);
            flagView = (ImageView) v.findViewById(R.id.iv_country_flag);
            nameView = (TextView) v.findViewById(R.id.tv_country_name);
        }
    }
}
