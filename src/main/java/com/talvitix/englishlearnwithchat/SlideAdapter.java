/*
 * Backs the profile screen's AdapterViewFlipper with a fixed array of slide strings; the count is
 * the array length, and each getView call inflates the slid_text layout fresh and puts the string
 * at that position into it.
 */
package com.talvitix.englishlearnwithchat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SlideAdapter extends BaseAdapter {

    private final String[] slides;

    private final LayoutInflater inflater;

    public SlideAdapter(Context context, String[] slides) {
        this.slides = slides;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return slides.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates anew; the null root means the
        // layout's own root layout parameters are not applied.
        convertView = inflater.inflate(R.layout.slid_text, null);
        TextView slideText = convertView.findViewById(R.id.txtslid);
        slideText.setText(slides[position]);
        return convertView;
    }
}
