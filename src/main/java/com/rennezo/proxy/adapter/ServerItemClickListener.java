/*
 * Forwards a row click to the adapter's AdapterView.OnItemClickListener. It passes a null parent,
 * the row view, the row's position read at click time and an id of 0.
 */
package com.rennezo.proxy.adapter;

import android.view.View;

class ServerItemClickListener implements View.OnClickListener {

    final ServerListAdapter adapter;
    final ServerListAdapter.ServerViewHolder holder;

    ServerItemClickListener(ServerListAdapter adapter, ServerListAdapter.ServerViewHolder serverViewHolder) {
        this.adapter = adapter;
        this.holder = serverViewHolder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION while the adapter has pending
        // updates for this row.
        adapter.itemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), 0);
    }
}
