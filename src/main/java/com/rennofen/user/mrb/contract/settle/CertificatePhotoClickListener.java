/*
 * Opens PhotoActivity on the whole certificate list, starting at the tapped position. The index
 * and the list are taken from the adapter when the click happens.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;

import java.util.ArrayList;

class CertificatePhotoClickListener implements View.OnClickListener {

    final int position;
    final CertificateAdapter adapter;
    CertificatePhotoClickListener(CertificateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.contract.activity, PhotoActivity.class);
        intent.putExtra("index", position);
        // The cast requires the adapter's list to actually be an ArrayList. Any other List type
        // throws ClassCastException when the cell is tapped.
        intent.putStringArrayListExtra("imgList", (ArrayList) adapter.list);
        adapter.contract.activity.startActivity(intent);
    }
}
