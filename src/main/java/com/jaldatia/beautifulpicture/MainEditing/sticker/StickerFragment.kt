/*
 * Shows one category of stickers from the hosting MainEditingActivity in a five-column grid, and
 * passes taps to the callback given at construction. The STICKER_CATEGORY_POSITION argument
 * selects an entry of the activity's stickerLists. The adapter is built in onViewCreated, so
 * reloadStickerList works only after that has run with the argument present and stickerLists
 * non-empty.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity
import com.jaldatia.beautifulpicture.R

class StickerFragment(
    private var onClickSticker: ((sticker: Sticker) -> Unit)? = null
): Fragment() {

    private var stickerListPosition = -1
    lateinit var stickerAdapter: StickerRecyclerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without the argument, or with an empty stickerLists, nothing is bound and stickerAdapter
        // stays uninitialized.
        arguments?.takeIf {it.containsKey("STICKER_CATEGORY_POSITION")}
            ?.apply {
                // The cast requires the fragment to be hosted by MainEditingActivity.
                val mainActivity = activity as MainEditingActivity
                stickerListPosition = this.getInt("STICKER_CATEGORY_POSITION")
                if(mainActivity.stickerLists.size == 0)
                    return@apply
                val stickerList = mainActivity.stickerLists[stickerListPosition] as ArrayList<Sticker>
                stickerAdapter = StickerRecyclerAdapter(stickerList)
                view.findViewById<RecyclerView>(R.id.recyclerView_sticker).adapter = stickerAdapter
                view.findViewById<RecyclerView>(R.id.recyclerView_sticker).layoutManager = GridLayoutManager(context, 5)
                stickerAdapter.setOnItemClick(onClickSticker)
                stickerAdapter.checkPremiumSticker(stickerListPosition)
            }
    }

    fun reloadStickerList() {
        stickerAdapter.notifyDataSetChanged()
    }
}
