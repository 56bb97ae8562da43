/*
 * Binds a list of Comment objects to layout_comment rows, filling each row's title and description
 * text.
 */
package com.solretor.garbaso.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solretor.garbaso.R;
import com.solretor.garbaso.model.Comment;

import java.util.List;

/**
 * Live-line comments, one row per comment with its title and description.
 */
public class CommentsAdp extends ArrayAdapter<Comment> {

    public CommentsAdp(List<Comment> commentList, Context context) {
        super(context, R.layout.layout_comment, commentList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled. Both texts are overwritten each time, so
        // no stale comment remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment, parent, false);
        }
        // Items come from the list given to the constructor, in its order.
        Comment comment = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvCommentTitle)).setText(comment.getTitle());
        ((TextView) convertView.findViewById(R.id.tvCommentDesc)).setText(comment.getDescrption());
        return convertView;
    }
}
