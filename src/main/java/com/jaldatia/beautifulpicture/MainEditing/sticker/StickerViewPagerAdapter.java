/*
 * Supplies ViewPager2 with one StickerFragment per page, and the page count is fixed by the size
 * given at construction. Each fragment gets the adapter's sticker click callback and stores its
 * page index in its arguments under STICKER_CATEGORY_POSITION. Each fragment created is also
 * appended to the list that getFragments returns.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide the corresponding fragments for each sticker tab in a view pager
 * and handle when sticker is clicked
 * */
public final class StickerViewPagerAdapter extends FragmentStateAdapter {

    public static final Companion Companion;
    public static final String STICKER_CATEGORY_POSITION = "STICKER_CATEGORY_POSITION";

    private final List<StickerFragment> fragments;

    private int size;
    private Function1<? super Sticker, Unit> onClickSticker;

    public StickerViewPagerAdapter(AppCompatActivity activity, int size, Function1<? super Sticker, Unit> onClickSticker) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.size = size;
        this.onClickSticker = onClickSticker;
        this.fragments = new ArrayList<>();
    }

    // Default-argument constructor: bit 4 of the mask leaves onClickSticker null
    public StickerViewPagerAdapter(AppCompatActivity activity, int size, Function1 onClickSticker, int mask, DefaultConstructorMarker marker) {
        // This is Kotlin's default-argument bridge; for example, mask 4 gives a null callback, and
        // mask 0 keeps the callback that was passed.
        this(activity, size, (mask & 4) != 0 ? null : onClickSticker);
    }

    @Override
    public Fragment createFragment(int position) {
        // The fragment receives the callback held at the moment it is created.
        StickerFragment stickerFragment = new StickerFragment(this.onClickSticker);
        Bundle bundle = new Bundle();
        bundle.putInt(STICKER_CATEGORY_POSITION, position);
        stickerFragment.setArguments(bundle);
        // The list grows on each createFragment call and is never trimmed here.
        this.fragments.add(stickerFragment);
        return stickerFragment;
    }

    public List<StickerFragment> getFragments() {
        return this.fragments;
    }

    @Override
    public int getItemCount() {
        // The count comes from the constructor, not from the number of fragments created so far.
        return this.size;
    }

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
