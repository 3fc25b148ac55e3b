/*
 * Shows one PhotoFragment per URL in a ViewPager, passing each fragment its URL and the
 * certificate flag.
 */
package com.rennofen.user.mrb.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennofen.user.mrb.ui.mine.fragment.PhotoFragment;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> urlList;
    /**
     * Stays false unless the three-argument constructor is used; the same value goes to every
     * page.
     */
    private boolean isCertificate;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urlList, boolean temp) {
        super(fm);
        this.urlList = urlList;
        this.isCertificate = temp;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is kept for the position, so a new
        // fragment is built per missing page.
        return PhotoFragment.newInstance(urlList.get(position),isCertificate);
    }


    @Override
    public int getCount() {
        return urlList.size();
    }
}
