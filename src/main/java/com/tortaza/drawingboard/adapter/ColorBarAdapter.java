/*
 * Shows a list of color integers in a RecyclerView, one item per entry, and reports taps by
 * passing the tapped position to a replaceable callback. onCreateViewHolder inflates an
 * ItemColorLayoutBinding and wraps it in a ColorBarViewHolder. onBindViewHolder paints that
 * holder's image view with a ColorDrawable of the color at its position and wires the tap. Until
 * setOnItemClickListener is called, taps go to ItemClickAction.INSTANCE, which ignores them.
 */
package com.tortaza.drawingboard.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortaza.drawingboard.databinding.ItemColorLayoutBinding;

import java.util.List;

public final class ColorBarAdapter extends RecyclerView.Adapter<ColorBarViewHolder> {
    private final Context context;
    /**
     * Kept as passed in, not copied; the item count and each bound color are read from this list
     * at the moment of the call.
     */
    private final List<Integer> colors;

    private Function1<? super Integer, Unit> onItemClickListener;

    public ColorBarAdapter(Context context, List<Integer> colors) {
        this.context = context;
        this.colors = colors;
        // A do-nothing default means a tap never meets a null callback.
        this.onItemClickListener = ItemClickAction.INSTANCE;
    }

    public final List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public final Function1<Integer, Unit> getOnItemClickListener() {
        return (Function1<Integer, Unit>) onItemClickListener;
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "<set-?>");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ColorBarViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().ivColor.setImageDrawable(new ColorDrawable(colors.get(position)));
        // The listener is fetched when the tap happens, so one set after binding still applies;
        // the position passed is the one fixed at bind time.
        holder.itemView.setOnClickListener(view -> ColorBarAdapter.this.getOnItemClickListener().invoke(position));
    }

    @Override
    public ColorBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemColorLayoutBinding binding = ItemColorLayoutBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return new ColorBarViewHolder(binding);
    }
}
