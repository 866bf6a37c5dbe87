/*
 * Shows a list of room categories loaded from a request URL and body passed in the launching
 * intent, and hands a page config back to the caller when it closes. createIntent packs the URL,
 * body and a parcelable config as extras; onCreate checks them, builds the view model through
 * RoomCategoriesViewModelProvider, and creates one event listener shared by the adapter and the
 * activity. setupViews must run after those lateinit fields are set: it starts the load, then
 * observeViewModel sends loading state to the navigator, errors to a message plus back navigation,
 * and responses to the adapter, listener and header. finish always sets the result with OK_CODE,
 * adding the listener's config when one exists.
 */
package com.lormevan.consumer.hotel_v2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig
import com.lormevan.consumer.hotel_v2.navigator.HotelNavigator
import unnamed.IconListBinding
import unnamed.MrcAdapter
import unnamed.MrcItemUtils
import unnamed.RoomCategoriesCloseListener
import unnamed.RoomCategoriesEventListener
import unnamed.RoomCategoriesViewModel
import unnamed.ViewModelFactory
import unnamed.booleanOrFalse

class HotelRoomCategoriesActivity : BaseActivity(), RoomCategoriesCloseListener {

    /**
     * Inflated in onCreate before the extras check, so it exists even when the activity closes
     * early.
     */
    private lateinit var viewBinding: IconListBinding

    private lateinit var viewModel: RoomCategoriesViewModel

    private lateinit var roomCategoriesAdapter: MrcAdapter

    /**
     * Holds the page config that finish returns, and receives the same item list the adapter
     * shows.
     */
    lateinit var eventListener: RoomCategoriesEventListener

    /**
     * Lazy, so the navigator is built on first use, after the activity instance exists.
     */
    private val hotelNavigator by lazy { HotelNavigator(this) }

    companion object {
        private const val EXTRA_ROOM_CATEGORIES_URL = "request_url"
        private const val EXTRA_ROOM_CATEGORIES_BODY = "request_body"
        private const val EXTRA_ROOM_CATEGORIES_CONFIG = "room_categories_config"
        private const val OK_CODE = 1041

        /**
         * URL and body may be null here, but onCreate closes the screen if either is missing.
         */
        fun createIntent(
            context: Context,
            url: String?, requestBody: String?,
            pageConfig: RoomCategoriesPageConfig
        ): Intent {
            val intent = Intent(context, HotelRoomCategoriesActivity::class.java)
            intent.putExtra(EXTRA_ROOM_CATEGORIES_URL, url)
            intent.putExtra(EXTRA_ROOM_CATEGORIES_BODY, requestBody)
            intent.putExtra(EXTRA_ROOM_CATEGORIES_CONFIG, pageConfig)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_hotel_room_categories
        )
        // Both URL and body are required; if either is missing, the screen closes before the view
        // model and listener are created.
        if (intent == null || intent.getStringExtra(EXTRA_ROOM_CATEGORIES_URL) == null ||
            intent.getStringExtra(EXTRA_ROOM_CATEGORIES_BODY) == null
        ) {
            finish()
            return
        }
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory(RoomCategoriesViewModelProvider))
                .get(RoomCategoriesViewModel::class.java)
        val pageConfig: RoomCategoriesPageConfig =
            intent.getParcelableExtra<Parcelable>(EXTRA_ROOM_CATEGORIES_CONFIG) as RoomCategoriesPageConfig
        // Gets the same view model and navigator as the activity, so item events act on shared
        // state; it must exist before the adapter, which takes it.
        eventListener =
            RoomCategoriesEventListener(
                pageConfig,
                hotelNavigator,
                viewModel
            )
        roomCategoriesAdapter =
            MrcAdapter(eventListener)
        setupViews()
    }

    override fun setupViews() {
        // Shows loading before any observer is attached, so the screen is not blank while the
        // first loading value is pending.
        hotelNavigator.showLoading()
        viewBinding.recyclerView.apply {
            adapter = roomCategoriesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(MrcItemUtils.createItemDecoration(context))
        }
        viewBinding.iconView.setOnClickListener {
            closeScreen()
        }
        // onCreate already returned early when these extras were null, so the empty-string
        // fallbacks only satisfy the type.
        val url = intent.getStringExtra(EXTRA_ROOM_CATEGORIES_URL) ?: ""
        val body = intent.getStringExtra(EXTRA_ROOM_CATEGORIES_BODY) ?: ""

        // The load starts before observing; LiveData hands the latest value to a new observer, so
        // an early result is not lost.
        viewModel.loadRoomCategories(url, body)
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.loading().observe(this, Observer {
            // A null loading value counts as false and hides the loader.
            if (it.booleanOrFalse()) {
                hotelNavigator.showLoading()
            } else {
                hotelNavigator.hideLoading()
            }
        })
        viewModel.errorMessage().observe(this, Observer {
            // Any error is shown and then the screen is left through back navigation.
            hotelNavigator.showError(it)
            onBackPressed()
        })
        viewModel.roomCategoriesResponse().observe(this, Observer {
            // The same nested list goes to both the adapter and the listener, so the listener can
            // resolve the items the adapter displays.
            roomCategoriesAdapter.submitList(it.data?.data?.mrcList)
            eventListener.setMrcItems(it.data?.data?.mrcList)
            viewBinding.hrcHeaderTitle.text = it.data?.title
        })
    }

    override fun closeScreen() {
        super.onBackPressed()
    }

    /** Returns the room categories config to the calling activity */
    override fun finish() {
        val intent = Intent()
        // The listener is not created when the activity closes early because of missing extras
        if (::eventListener.isInitialized) {
            intent.putExtra(EXTRA_ROOM_CATEGORIES_CONFIG, eventListener.pageConfig())
        }
        setResult(OK_CODE, intent)
        super.finish()
    }

    override fun getScreenName(): String {
        return "Hotel Room Categories Activity"
    }

}
