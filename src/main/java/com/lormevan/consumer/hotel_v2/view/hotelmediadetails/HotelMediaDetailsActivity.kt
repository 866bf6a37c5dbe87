/*
 * Shows a hotel's media as a vertical list under a strip of header anchors, with a presenter doing
 * the data work. Callers build the launch intent with createIntent, and onCreate reads the same
 * extra keys back. If the presenter accepts the intent, onCreate sets up the list, passes the
 * extras to initData and then calls start; if not, the screen closes. The presenter calls back
 * into setLoading, showMedia and close, and showMedia fills the adapter and then scrolls to the
 * presenter's selected item. Anchor taps and item clicks go back to the presenter, and list
 * scrolling moves the anchor strip.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm
import com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter.HotelMediaDetailsPresenter
import unnamed.ActivityHotelMediaDetailsBinding
import androidx.databinding.DataBindingUtil
import unnamed.BooleanUtils
import unnamed.DrawableUtils
import unnamed.HeaderAnchorListener
import unnamed.HotelMediaGallery
import unnamed.HotelMediaPresenter
import unnamed.HotelPageNavigator
import unnamed.MediaDetailsAdapter

class HotelMediaDetailsActivity : BaseActivity(), HotelMediaGallery, MediaDetailsAdapter.MediaItemClickListener,
    HeaderAnchorListener {

    /**
     * Created on first access, with this activity as the view it calls back and a navigator bound
     * to this activity.
     */
    private val presenter: HotelMediaPresenter by lazy {
        HotelMediaDetailsPresenter(this, HotelPageNavigator(this))
    }
    private val adapter: MediaDetailsAdapter by lazy {
        MediaDetailsAdapter(selfActivity)
    }
    private lateinit var viewBinding: ActivityHotelMediaDetailsBinding

    companion object IntentFactory {
        /**
         * Each extra key written here must match the key read back in onCreate; there a missing
         * selected category reads as -1 and a missing show-all flag reads as true.
         */
        fun createIntent(
            context: Context,
            hotelId: Int,
            mediaTagId: String?,
            mediaItemId: String?,
            selectedCategoryId: Int?,
            checkInDate: String?,
            checkOutDate: String?,
            mediaClickTag: String?,
            mediaItems: ArrayList<HotelMediaTagModel>?,
            slot: String?,
            showAllCategoryMedia: Boolean?
        ): Intent {
            val intent = Intent(context, HotelMediaDetailsActivity::class.java)
            intent.putExtra("hotel_id", hotelId)
            intent.putExtra("media_tag_id", mediaTagId)
            intent.putExtra("media_item_id", mediaItemId)
            intent.putExtra("selected_category_id", selectedCategoryId)
            intent.putExtra("check_in_date", checkInDate)
            intent.putExtra("check_out_date", checkOutDate)

            intent.putExtra("media_click_tag", mediaClickTag)
            intent.putExtra("slot", slot)
            intent.putExtra("show_all_category_media", showAllCategoryMedia)
            intent.putParcelableArrayListExtra("media_items", mediaItems)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView<ActivityHotelMediaDetailsBinding>(
            this,
            R.layout.activity_hotel_media_details
        )
        // Nothing is set up or loaded unless the presenter accepts the intent, so a rejected
        // intent closes the screen with an empty list.
        if (presenter.isIntentValid(intent)) {
            setupRecyclerView()
            // A missing hotel id reads as 0.
            presenter.setHotelId(intent!!.getIntExtra("hotel_id", 0))
            val selectedMediaTagId = intent!!.getStringExtra("media_tag_id")
            val selectedMediaItemId = intent!!.getStringExtra("media_item_id")
            val selectedCategoryId: Int = intent!!.getIntExtra("selected_category_id", -1)
            val checkIn = intent!!.getStringExtra("check_in_date")
            val checkOut = intent!!.getStringExtra("check_out_date")
            val tag = intent!!.getStringExtra("media_click_tag")
            val slot = intent!!.getStringExtra("slot")
            // The safe call makes this a nullable Boolean, and BooleanUtils.toBoolean turns it
            // into the plain Boolean that initData takes.
            val showAllCategoryMedia = intent?.getBooleanExtra("show_all_category_media", true)
            val catList = intent!!.getParcelableArrayListExtra<HotelMediaTagModel>("media_items")
            presenter.initData(
                selectedMediaTagId,
                selectedMediaItemId,
                catList,
                selectedCategoryId,
                checkIn,
                checkOut,
                tag,
                slot,
                BooleanUtils.toBoolean(showAllCategoryMedia)
            )
            // Called only after initData, so the presenter starts with the intent's data already
            // in place.
            presenter.start()
        } else {
            close()
        }
    }

    override fun onDestroy() {
        // Stops the presenter before the activity's own teardown runs.
        presenter.stop()
        super.onDestroy()
    }

    override fun setLoading(show: Boolean) {
        // Presenter callbacks can arrive after the screen is finishing, so views are left alone
        // then.
        if (isFinishingOrDestroyed()) {
            return
        }
        with(viewBinding.contentLayout) {
            if (show) showProgress() else showContent()
        }
    }

    override fun showMedia(
        mediaItems: ArrayList<HotelMediaItemVm>?,
        imageTabs: ArrayList<HotelMediaTagModel>?
    ) {
        if( isFinishingOrDestroyed()) {
            return
        }
        // Null when the presenter passes no list, and that null is what gets formatted into the
        // photos title.
        val mediaCount = mediaItems?.size
        viewBinding.photosTitle.text =
            String.format(getString(R.string.photos), mediaCount)
        // The anchors are rebuilt from the tabs and items, starting from index 0.
        viewBinding.headerAnchorView.updateAnchors(imageTabs, mediaItems, 0)
        // scrollToSelected runs as the commit callback, after the new list is applied, so the
        // target position already exists in the adapter.
        adapter.submitList(mediaItems, Runnable { scrollToSelected() })
        viewBinding.contentLayout.showContent()
    }

    override fun close() {
        if (isFinishingOrDestroyed()) {
            return
        }
        // Closing goes through the normal back-press handling rather than finishing directly.
        onBackPressed()
    }

    override fun getSelectedPosition(): Int? {
        // The adapter's maxPosition is reported to the presenter as the selected position.
        return adapter.maxPosition
    }

    override fun getSource(): String {
        return "Hotel Media Details"
    }

    override fun onMediaItemClicked(hotelMediaItem: HotelMediaItemVm, position: Int) {
        presenter.handleMediaItemClick(hotelMediaItem, position)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(selfActivity)
        val rvMediaList: RecyclerView = viewBinding.rvFhmMediaList
        rvMediaList.layoutManager = layoutManager
        rvMediaList.setHasFixedSize(true)
        val itemDecoration = DividerItemDecoration(rvMediaList.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            DrawableUtils.createDividerDrawable(
                rvMediaList.context,
                10,
                R.color.transparent
            )
        )
        rvMediaList.addItemDecoration(itemDecoration)
        rvMediaList.adapter = adapter
        // On every scroll, the first fully visible item's position is sent to the anchor strip,
        // which keeps the highlighted header in step with the list.
        rvMediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                viewBinding.headerAnchorView.scrollToAnchor(lm.findFirstCompletelyVisibleItemPosition())
            }
        })
        // Binds the anchor strip to the list with this activity as its listener, so anchor taps
        // reach onHeaderAnchored.
        viewBinding.headerAnchorView.bindRecyclerView(viewBinding.rvFhmMediaList, this, 1)
        viewBinding.closeButton.setOnClickListener { view -> onCloseClicked(view) }
        // Routes item clicks to onMediaItemClicked and from there to the presenter.
        adapter.setListener(this)
    }

    private fun scrollToSelected() {
        // -1 means no media item is selected
        if (presenter.getSelectedMediaPosition() != -1) {
            val gridLayoutManager =
                viewBinding.rvFhmMediaList.layoutManager as LinearLayoutManager
            // Places the selected item 15 pixels below the top of the list; for example, a
            // selected position of 4 puts item 4 at the top with that 15-pixel gap.
            gridLayoutManager.scrollToPositionWithOffset(
                presenter.getSelectedMediaPosition(),
                15
            )
        } else {
            // With no selection, the list starts from the first item.
            viewBinding.rvFhmMediaList.scrollToPosition(0)
        }
    }

    override fun onHeaderAnchored(headerAnchorable: HeaderAnchorable) {
        // Only the header's text goes to the presenter.
        presenter.onHeaderSelected(headerAnchorable.headerText)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        close()
    }
}
