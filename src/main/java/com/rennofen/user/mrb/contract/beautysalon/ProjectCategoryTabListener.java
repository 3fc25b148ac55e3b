/*
 * Reacts to tab changes in the store's project category bar: selecting a tab inside the host's
 * category list swaps in a highlighted custom view from the presenter, records that category's id
 * on the presenter and loads its projects, and deselecting removes the custom view again.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.support.design.widget.TabLayout;

import com.rennofen.user.mrb.entity.ParentServerTypeEntity;

class ProjectCategoryTabListener implements TabLayout.OnTabSelectedListener {
   final ProjectCategoryAdapter host;

   ProjectCategoryTabListener(ProjectCategoryAdapter host) {
      this.host = host;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      // Tabs past the end of the category list are ignored, so the get below cannot go out of
      // range.
      if(tab.getPosition() < this.host.storeCategoryEntities.size()) {
         tab.setCustomView(this.host.presenter.createSelectview(tab.getText().toString()));
         // mCurServiceId is stored before the load so later calls, such as the click in
         // ProjectMoreClickListener, reuse this category.
         this.host.presenter.mCurServiceId = ((ParentServerTypeEntity)this.host.storeCategoryEntities.get(tab.getPosition())).getId();
         this.host.presenter.getStoreProject(true, this.host.presenter.mCurServiceId);
      }
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      tab.setCustomView(null);
   }
}
