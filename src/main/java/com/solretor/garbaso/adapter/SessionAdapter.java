/*
 * Binds each SessionData of one team's session list to a layout_session_row, showing the over, the
 * session line and the score made.
 */
package com.solretor.garbaso.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solretor.garbaso.R;
import com.solretor.garbaso.model.SessionData;

import java.util.ArrayList;

/**
 * One team's sessions, one row per session.
 */
public class SessionAdapter extends ArrayAdapter<SessionData> {

    public SessionAdapter(ArrayList<SessionData> session_list, Context context) {
        super(context, R.layout.layout_session_row, session_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and all three texts are overwritten for the new
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_session_row, parent, false);
        }
        // The getters return "" for missing values, so cells are blank rather than carrying text
        // from another row.
        SessionData session = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvSessionOver)).setText(session.getOver());
        ((TextView) convertView.findViewById(R.id.tvSession)).setText(session.getSession());
        ((TextView) convertView.findViewById(R.id.tvSessionScore)).setText(session.getScore());
        return convertView;
    }
}
