/*
 * Opens PersonalIntroductionActivity for the intro entries parsed by the contract. It passes fixed
 * flags with the list, and the contract's state is read when the tap happens.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.settle.act.PersonalIntroductionActivity;

class PersonalIntroClickListener implements View.OnClickListener {

    final PersonalInfoAdapter adapter;

    PersonalIntroClickListener(PersonalInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.contract.activity, PersonalIntroductionActivity.class);
        // Reads intros at click time, so the latest setPersonalInfo result is sent. ArrayList is
        // Serializable, which selects the Serializable putExtra overload.
        intent.putExtra("details", adapter.contract.intros);
        intent.putExtra("isLoke", true);
        intent.putExtra("enableEdit", false);
        adapter.contract.activity.startActivity(intent);
    }
}
