/*
 * Binds a list of NodeTemplate rows into a RecyclerView, one TemplateViewHolder per row, and
 * forwards taps and long presses as the row position to two replaceable Kotlin callbacks. The list
 * is kept by reference, so the owner changes it in place and then notifies the adapter.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allero.timenote.databinding.ItemCategoryDetailBinding;
import com.allero.timenote.model.NodeTemplate;

import java.util.List;

public final class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {
   private final List<NodeTemplate> list;
   private final Context context;
   /**
    * Both callbacks start as the shared no-op instances from the constructor, so events before a
    * setter runs do nothing.
    */
   private Function1<? super Integer, Unit> onItemClickListener;
   private Function1<? super Integer, Unit> onItemLongListener;

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   public final Function1<Integer, Unit> getOnItemClickListener() {
      // An unchecked cast narrows the stored wildcard type back to Integer for callers.
      return (Function1<Integer, Unit>) this.onItemClickListener;
   }

   public final Function1<Integer, Unit> getOnItemLongListener() {
      return (Function1<Integer, Unit>) this.onItemLongListener;
   }

   public final void setOnItemClickListener(Function1<? super Integer, Unit> onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   public final void setOnItemLongListener(Function1<? super Integer, Unit> onItemLongListener) {
      this.onItemLongListener = onItemLongListener;
   }

   @Override
   public void onBindViewHolder(TemplateViewHolder holder, final int position) {
      // covert fills the row's title and content from the model at this position.
      holder.covert(this.list.get(position));
      // The listeners are set again on every bind, replacing those left from the item this
      // recycled holder showed before.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            // This passes the position captured at the last bind of this holder, and it is read
            // through the getter so that a listener set later still applies.
            TemplateAdapter.this.getOnItemClickListener().invoke(position);
         }
      });
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
         public final boolean onLongClick(View it) {
            TemplateAdapter.this.getOnItemLongListener().invoke(position);
            // Returning true consumes the long press, so no ordinary tap is reported for it.
            return true;
         }
      });
   }

   @Override
   public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // With attachToParent false, RecyclerView attaches the row itself, and the parent only
      // supplies layout params.
      ItemCategoryDetailBinding binding = ItemCategoryDetailBinding.inflate(LayoutInflater.from(this.context), parent, false);
      return new TemplateViewHolder(binding);
   }

   public TemplateAdapter(List<NodeTemplate> list, Context context) {
      super();
      this.list = list;
      this.context = context;
      this.onItemClickListener = NoOpItemClickListener.INSTANCE;
      this.onItemLongListener = NoOpItemLongClickListener.INSTANCE;
   }
}
