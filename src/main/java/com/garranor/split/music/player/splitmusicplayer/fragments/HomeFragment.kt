/*
 * Home screen that sends card taps to the player, song, album, playlist and favourite screens, and
 * sells one in-app item that turns off ads. onCreateView builds a BillingClient with this fragment
 * as its purchase listener and connects it. On a successful connection, the details for the single
 * product id are queried into skuDetailsList, and the VIP dialog's upgrade button later launches
 * the purchase with the first of those details. Completed purchases come back through
 * onPurchasesUpdated and are acknowledged, and a successful acknowledgement stores the VIPUPGRADE
 * flag and restarts MainActivity. The two feedback dialogs share the dialog field, which onPause
 * dismisses.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.MainActivity
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentHomeBinding
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements PurchasesUpdatedListener because the BillingClient built in onCreateView is given
 * this fragment through setListener, so every purchase result arrives in onPurchasesUpdated here.
 */
class HomeFragment : BaseFragment(), PurchasesUpdatedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private lateinit var binding: FragmentHomeBinding
    /**
     * Assigned in onCreateView, so onPause can always read it. dialogFeedback and
     * dialogPopUpFeedback both reassign it, so onPause dismisses only the most recently created
     * one. The VIP dialog uses its own local instead and is not covered.
     */
    lateinit var dialog: Dialog
    /**
     * Set only by dialogPopUpFeedback, so the automatic rating popup appears at most once per
     * fragment instance, whatever the stored preference says.
     */
    var dialogShown = false
    private var billingClient: BillingClient? = null
    /**
     * Stays empty until a details query succeeds and is reset to empty on any failure. While it is
     * empty, initiatePurchaseFlow only logs and launches nothing.
     */
    private var skuDetailsList: List<SkuDetails> = ArrayList()
    /**
     * The one product queried. initiatePurchaseFlow uses only the first returned detail, so adding
     * ids here would not let the user choose among them.
     */
    private val skuList = listOf("8d_remove_ads_lifetime")


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)


        // Every onCreateView builds a new client and replaces the field, so later callbacks and
        // purchases use the newest connection.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // The connection is asynchronous. The SKU query can only run from this callback, because
        // loadAllSKUs needs isReady to be true.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("MainActivity", "onBillingSetupFinished: BillingClient setup successful")
                    loadAllSKUs()
                } else {
                    skuDetailsList = ArrayList()
                    Log.e("MainActivity", "onBillingSetupFinished: Error setting up BillingClient, responseCode: ${billingResult.responseCode}")
                }
            }

            // Only logs here. Whatever skuDetailsList already holds is kept, and later billing
            // calls check isReady themselves.
            override fun onBillingServiceDisconnected() {
                Log.e("TAG", "onBillingServiceDisconnected: Disconnected from Billing service")
            }
        })

        Glide.with(this).load(R.drawable.feedback_hand).into(binding.feedbackImg)
        Glide.with(this).load(R.drawable.vip).into(binding.vipImg)


        dialog = Dialog(requireContext())

        // Post a delayed task using Handler
        val handler = Handler(Looper.getMainLooper())
        // Fires 10000 ms after the view is created. If the fragment has been detached by then, the
        // isAdded check inside dialogPopUpFeedback returns without touching the context.
        handler.postDelayed({
            // Task to be performed after 10sec
            dialogPopUpFeedback()
        }, 10000)

        binding.vipImg.setOnClickListener {
            showVipDialog()
        }
        binding.splitMediaPlayerCard.setOnClickListener(splitMediaPlayerCardListener())
        binding.simpleMediaPlayerCard.setOnClickListener(simpleMediaPlayerCardListener())
        binding.favouriteCardView.setOnClickListener(favouriteCardViewListener())
        binding.playListCardView.setOnClickListener(playListCardViewListener())
        binding.folderCardView.setOnClickListener(folderCardViewListener())
        binding.librayCardView.setOnClickListener(libraryCardViewListener())
        binding.feedbackImg.setOnClickListener { dialogFeedback() }


        val sharedPrefs = requireContext().getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
        // Defaults to false, so ads load on every visit until acknowledgePurchase writes true
        // under the same preference file and key.
        val isVipUpgraded = sharedPrefs!!.getBoolean(Constants.VIPUPGRADE, false)
        if(!isVipUpgraded){
            loadAppbrainAds()
        }

        permissionClass.getPostPermission(requireActivity())

        return binding.root

    }

    private fun loadAllSKUs() {
        Log.d("MainActivity", "loadAllSKUs: Loading SKUs")
        // Runs only after a successful setup. The check still protects against the connection
        // dropping before the query is made.
        if (billingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            // The lambda parameter has the same name as the field, so the field writes below need
            // the this@HomeFragment qualifier to avoid assigning the parameter.
            billingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList!!.isNotEmpty()) {
                    this@HomeFragment.skuDetailsList = skuDetailsList
                    Log.d("MainActivity", "loadAllSKUs: SKU details loaded successfully")
                } else {
                    this@HomeFragment.skuDetailsList = ArrayList()
                    Log.e("MainActivity", "loadAllSKUs: Error loading SKU details, responseCode: ${billingResult.responseCode}")
                }
            }
        } else {
            Log.e("MainActivity", "loadAllSKUs: BillingClient not ready")
        }
    }

    /**
     * Only an OK code with a non-null list leads to acknowledgement. Every other code either shows
     * a toast with the code name or is logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Purchases in any state other than PURCHASED are skipped here and get no
                // acknowledgement on this call.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    Log.d("MainActivity", "onPurchasesUpdated: Purchase not completed, state: ${purchase.purchaseState}")
                    continue
                }
                // Only the first product id of a purchase is read. A purchase with no ids is
                // logged and not acknowledged.
                val sku = purchase.skus.firstOrNull()
                sku?.let {
                    acknowledgePurchase(purchase, it)
                } ?: Log.e("MainActivity", "onPurchasesUpdated: SKU not found for purchase")
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(requireContext(), "Billing Canceled", Toast.LENGTH_SHORT).show()
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Toast.makeText(requireContext(), "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show()
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            Toast.makeText(requireContext(), "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show()
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            Toast.makeText(requireContext(), "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show()
        }else if (billingResult.responseCode == 12) { // NETWORK_ERROR, a code this Billing version does not name
            Toast.makeText(requireContext(), "NETWORK_ERROR", Toast.LENGTH_SHORT).show()
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            Toast.makeText(requireContext(), "SERVICE_UNAVAILABLE", Toast.LENGTH_SHORT).show()
        } else {
            Log.e("MainActivity", "onPurchasesUpdated: An error occurred handling code, responseCode: ${billingResult.responseCode}")
        }
    }

    private fun initiatePurchaseFlow() {
        // Covers a click before the connection exists or after it is lost. The user sees nothing,
        // because the VIP dialog is dismissed right after this returns.
        if (billingClient == null || billingClient?.isReady == false) {
            Log.e("MainActivity", "initiatePurchaseFlow: BillingClient not ready")
            return
        }

        val skuDetails = skuDetailsList.firstOrNull()
        skuDetails?.let {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()
            // This code reports only whether the purchase screen could be launched. The purchase's
            // own outcome arrives later through onPurchasesUpdated.
            val responseCode = billingClient!!.launchBillingFlow(requireActivity(), billingFlowParams).responseCode
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e("MainActivity", "initiatePurchaseFlow: Error launching billing flow, responseCode: $responseCode")
            }
        } ?: Log.e("MainActivity", "initiatePurchaseFlow: SKU details not found")
    }

    private fun acknowledgePurchase(purchase: Purchase, sku: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The sku argument is not used in the request, which is keyed only by the purchase token.
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            // The result is handled on Dispatchers.Main because the branches below use the
            // context, show toasts and start activities.
            CoroutineScope(Dispatchers.Main).launch {
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val sharedPrefs = requireContext().getSharedPreferences(
                        Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
                    sharedPrefs.edit().apply {
                        putBoolean(Constants.VIPUPGRADE, true)
                        apply()
                    }
                    Log.d("acknowledgePurchase", "acknowledgePurchase: Purchase Completed")
                    Toast.makeText(requireContext(), "Purchase Comleted", Toast.LENGTH_SHORT).show()
                    // Starting MainActivity and then calling finishAffinity closes this task's
                    // existing activities. The app then reopens fresh, reads VIPUPGRADE as true,
                    // and skips the ad paths.
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finishAffinity()

                } else {
                    Log.d("acknowledgePurchase", "acknowledgePurchase: Purchase Failed::${billingResult.responseCode}.")
                    Toast.makeText(requireContext(), "Purchase Failed::${billingResult.responseCode}.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showVipDialog() {
        val dialog = Dialog(requireContext())
        // requestFeature has to come before setContentView. Android rejects a window feature
        // request made after content is set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.setContentView(R.layout.dialog_upgrade_vip)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both views must exist in dialog_upgrade_vip, or the non-null assertions throw when the
        // dialog opens.
        val upgradeToVip: LinearLayout = dialog.findViewById(R.id.upgradeToVip)!!
        val imgCross: ImageView = dialog.findViewById(R.id.imgCross)!!

        // The billing flow is started before the dialog is dismissed, so the store's purchase
        // screen opens over the home screen.
        upgradeToVip.setOnClickListener {
            initiatePurchaseFlow()
            dialog.dismiss()
        }
        imgCross.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun libraryCardViewListener(): View.OnClickListener {
        return View.OnClickListener {
            // Goes straight to the screen when checkHideAds is true, and otherwise goes through
            // replaceWithAppbrainAds. The song, album, simple player and split player cards follow
            // this same pattern.
            if (checkHideAds()) {
                replaceFragment(SongsFragment("from_simple_player"), true)
            } else {
                replaceWithAppbrainAds(SongsFragment("from_simple_player"), true)
            }
        }
    }

    /** Album Fragment */
    private fun folderCardViewListener(): View.OnClickListener {
        return View.OnClickListener {
            if (checkHideAds()) {
                replaceFragment(AlbumFragment("from_simple_player"), true)
            } else {
                replaceWithAppbrainAds(AlbumFragment("from_simple_player"), true)
            }
        }
    }

    /** Play List Fragment */
    private fun playListCardViewListener(): View.OnClickListener {
        // Unlike the other cards, the playlist and favourite cards always use replaceFragment with
        // no ad branch.
        return View.OnClickListener {
            replaceFragment(PlayListFragment("from_simple_player"), true)
        }
    }

    /** Favourite Fragment */
    private fun favouriteCardViewListener(): View.OnClickListener {
        return View.OnClickListener {
            replaceFragment(FavouriteFragment(), true)
        }
    }

    /** Simple Player Card View */
    private fun simpleMediaPlayerCardListener(): View.OnClickListener {
        return View.OnClickListener {
            if (checkHideAds()) {
                replaceFragment(SimplePlayerFragment(), true)
            } else {
                replaceWithAppbrainAds(SimplePlayerFragment(), true)
            }
        }
    }

    /** Split Player Card View */
    private fun splitMediaPlayerCardListener(): View.OnClickListener {
        return View.OnClickListener {

            if (checkHideAds()) {
                replaceFragment(SplitPlayerFragment(), true)
            } else {
                replaceWithAppbrainAds(SplitPlayerFragment(), true)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty()) {
                val notificationPermission = grantResults[0]
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps a feedback dialog from staying attached to a window that is going
        // into the background.
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * The manual feedback button ignores both dialogShown and the rate_dialog preference, so it
     * opens every time it is tapped.
     */
    fun dialogFeedback() {
        if (!isAdded) {
            return
        }
        // Overwrites the shared field, so a popup created earlier is no longer reachable from
        // onPause.
        dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.rate_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        Glide.with(this).load(R.drawable.my_feedback).into(dialog.findViewById<ImageView>(R.id.imgss))
        // The buttons are wired after show, which works because setContentView has already
        // inflated rate_dialog.
        dialog.show()
        val feedbackBtn = dialog.findViewById<MaterialCardView>(R.id.feedbackBtn)!!
        val cancelBtn = dialog.findViewById<MaterialCardView>(R.id.cancelBtn)!!
        feedbackBtn.setOnClickListener {
            rateSplitMusicApp()
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun dialogPopUpFeedback() {
        if (!isAdded) {
            return
        }
        if (!dialogShown) {
            // Defaults to true. Either button of the popup stores false, so once the user answers,
            // later automatic checks never show it again.
            val shouldShowDialog = SharedPref.get("rate_dialog", true)
            if (shouldShowDialog) {
                dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.popup_rate_dialog)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                Glide.with(this).load(R.drawable.my_feedback).into(dialog.findViewById(R.id.img))
                dialog.findViewById<MaterialCardView>(R.id.feedbackBtn)!!.setOnClickListener {
                    dialog.dismiss()
                    rateSplitMusicApp()
                    SharedPref.put("rate_dialog", false)
                }
                dialog.findViewById<MaterialCardView>(R.id.cancelBtn)!!.setOnClickListener {
                    dialog.dismiss()
                    SharedPref.put("rate_dialog", false)
                }
                // Set before show, so even if the user leaves without tapping a button, this
                // fragment instance does not pop it up again.
                dialogShown = true
                dialog.show()
            }
        }
    }

    fun rateSplitMusicApp() {
        try {
            // The market scheme opens the store app. If no activity handles it,
            // ActivityNotFoundException falls back to the web page for the same id.
            startActivity(rateSplitMusicIntentForUrl("market://details"))
        } catch (e: ActivityNotFoundException) {
            startActivity(rateSplitMusicIntentForUrl("https://play.google.com/store/apps/details"))
        }
    }

    // Builds a view intent for this app's store page under the given base url
    private fun rateSplitMusicIntentForUrl(url: String): Intent {
        // NO_HISTORY keeps the store screen out of the back stack once it is left, and
        // MULTIPLE_TASK lets it open in a separate task.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        val uriString = context?.let { String.format("%s?id=%s", url, it.packageName) }
        return Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).addFlags(flags)
    }
}
