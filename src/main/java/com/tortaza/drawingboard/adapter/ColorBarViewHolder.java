/*
 * Holds one inflated ItemColorLayoutBinding per color item: its root layout becomes the
 * RecyclerView item view, and getBinding lets the adapter reach ivColor when binding.
 */
package com.tortaza.drawingboard.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.tortaza.drawingboard.databinding.ItemColorLayoutBinding;

public final class ColorBarViewHolder extends RecyclerView.ViewHolder {
    private final ItemColorLayoutBinding binding;

    public ColorBarViewHolder(ItemColorLayoutBinding binding) {
        super(binding.getRootLayout());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemColorLayoutBinding getBinding() {
        return binding;
    }
}
