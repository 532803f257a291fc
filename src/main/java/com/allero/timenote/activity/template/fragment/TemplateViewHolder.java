/*
 * Holds one row's binding and fills its title and content text from a NodeTemplate, hiding the
 * layout's status view for every template.
 */
package com.allero.timenote.activity.template.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allero.timenote.databinding.ItemCategoryDetailBinding;
import com.allero.timenote.model.NodeTemplate;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
   private final ItemCategoryDetailBinding binding;

   public final void covert(NodeTemplate model) {
      // The status view is hidden on each bind, so a recycled row never shows it.
      this.binding.status.setVisibility(View.GONE);
      this.binding.titleTv.setText(model.getTitle());
      this.binding.contentTv.setText(model.getContent());
   }

   public TemplateViewHolder(ItemCategoryDetailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
