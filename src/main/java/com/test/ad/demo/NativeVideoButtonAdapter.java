/*
 * Each row is a bare Button whose label and click handler come from the string at its position, so
 * a tap hands that same string back to the callback. The list is kept as given, not copied.
 */
package com.test.ad.demo;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One button per panel action, labelled with it; a tap hands the action to the callback.
 */
public class NativeVideoButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> mData;
    private final OnNativeVideoButtonCallback mCallback;

    public NativeVideoButtonAdapter(List<String> data, OnNativeVideoButtonCallback callback) {
        mData = data;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the Button is the item view,
        // which onBindViewHolder casts back.
        return new RecyclerView.ViewHolder(new Button(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String action = mData.get(position);
        Button button = (Button) holder.itemView;
        button.setText(action);
        // The lambda captures this position's action, so a recycled button gets a fresh listener
        // on every bind.
        button.setOnClickListener(v -> mCallback.onClick(action));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnNativeVideoButtonCallback {
        void onClick(String action);
    }
}
