/*
 * Shows a points table by binding each PointTableModel of the given list, in list order, to one
 * layout_point_table_row. Each row has team, played, won, lost, nrr and points columns.
 */
package com.solretor.garbaso.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solretor.garbaso.R;
import com.solretor.garbaso.model.PointTableModel;

import java.util.ArrayList;

/**
 * Points table, one row per team.
 */
public class PointTableAdapter extends ArrayAdapter<PointTableModel> {

    public PointTableAdapter(ArrayList<PointTableModel> point_list, Context context) {
        super(context, R.layout.layout_point_table_row, point_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list view has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_point_table_row, parent, false);
        }
        // The model's getters return "" for a missing value, so a cell is blank rather than
        // keeping the last team's text.
        PointTableModel team = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTeam)).setText(team.getTeam());
        ((TextView) convertView.findViewById(R.id.tvPlayed)).setText(team.getPlayed());
        ((TextView) convertView.findViewById(R.id.tvWon)).setText(team.getWon());
        ((TextView) convertView.findViewById(R.id.tvLost)).setText(team.getLost());
        ((TextView) convertView.findViewById(R.id.tvNrr)).setText(team.getNrr());
        ((TextView) convertView.findViewById(R.id.tvPoints)).setText(team.getPoints());
        return convertView;
    }
}
