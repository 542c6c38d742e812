/*
 * Shows a splash screen for three seconds while asking Google Play Billing which in-app products
 * the user owns, then moves on to HomeFragment. onResume starts checkSubscription and, separately,
 * posts the navigation timer. checkSubscription builds a BillingClient and connects it. Once setup
 * reports OK, it runs two async queries: details for one INAPP SKU, and the owned INAPP purchases.
 * handlePurchaseQueryResultIfBothLoaded receives the purchase list and saves a VIPUPGRADE boolean
 * in shared preferences. The timer does not wait for any billing callback, so those callbacks may
 * finish before or after navigation.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentSplashBinding
import com.garranor.split.music.player.splitmusicplayer.utils.Constants

class SplashFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it is null before the view exists.
     */
    private var binding: FragmentSplashBinding? = null
    /**
     * Replaced with a newly built client every time onResume calls checkSubscription.
     */
    private var billingClient: BillingClient? = null
    /**
     * Becomes true only when the SKU details query returns OK with a non-null list, and it is
     * never reset to false.
     */
    private var skuDetailsLoaded = false
    /**
     * Becomes true only when the purchases query returns OK, and it is never reset to false.
     */
    private var purchasesLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment instance, before any onResume schedules navigation.
        loadAppbrainAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot throw here.
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()

        // Only starts the billing work; its results arrive later through callbacks and do not
        // block the timer below.
        checkSubscription()
        // The task is posted to the main looper, so it runs on the UI thread 3000 ms after each
        // onResume.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skips navigation if the fragment was hidden or removed during the delay, for example
            // after the user left the screen.
            if (isVisible) {
                // The result is read when the timer fires, so it reflects whatever checkHideAds
                // reports at that moment.
                if (checkHideAds()) {
                    replaceFragment(HomeFragment(), false)

                } else {
                    replaceWithAppbrainAds(HomeFragment(), false)
                }
            }
        }, 3000)
    }

    private fun checkSubscription() {
        Log.d("checkSubscription", "checkSubscription:")
        // The billing library requires enablePendingPurchases before build. The purchase-update
        // listener does nothing because this screen never starts a purchase flow.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                /* Nothing to do here, since we're only querying for info */
            }
            .build()

        // Connect to Google Play via the Billing Client.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.d("checkSubscription", "Billing service disconnected")
            }

            // The queries run only when setup returns OK; any other response code only logs and
            // shows a toast.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("checkSubscription", "onBillingSetupFinished:")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    Log.d("checkSubscription", "BillingResponseCode.OK")
                    // Specify the SKU Type and SKUs to look up.
                    val skuDetailsParams = SkuDetailsParams.newBuilder()
                        .setSkusList(listOf("8d_remove_ads_lifetime"))
                        .setType(BillingClient.SkuType.INAPP)
                        .build()

                    Log.d("checkSubscription", "After the Build")
                    // Loading product details.
                    billingClient!!.querySkuDetailsAsync(skuDetailsParams) { result: BillingResult, list: List<SkuDetails>? ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                            skuDetailsLoaded = true // Set flag to true
                            Log.d("checkSubscription", "querySkuDetailsAsync  skuDetailsLoaded =" +list.size)
                            Log.d(
                                "checkSubscription",
                                "querySkuDetailsAsync callback: skuDetailsLoaded = true"
                            )
                            for (skuDetails in list) {
                                Log.d("checkSubscription", "SKU Details: " + skuDetails.sku)
                            }
                        } else {
                            Log.d(
                                "checkSubscription",
                                "Error querying SKU details: " + result.responseCode
                            )

                            Toast.makeText(
                                requireContext(),
                                "Error querying SKU details",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                        Log.d("checkSubscription", "End of querySkuDetailsAsync callback")
                    }

                    // Querying Purchases on Launch
                    billingClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.SkuType.INAPP)
                            .build()
                    ) { result, list ->

                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            purchasesLoaded  = true // Set flag to true
                            Log.d(
                                "checkSubscription",
                                "queryPurchasesAsync callback: purchasesLoaded = true"
                            )
                            Log.d("checkSubscription", "queryPurchasesAsync List size after call back is ::${list.size}")
                            // Runs on every OK response, whether or not the SKU details query has
                            // finished or succeeded.
                            handlePurchaseQueryResultIfBothLoaded(list)
                        } else {
                            // Handle error
                            Log.d("checkSubscription","Billing Response 2::::::${result.responseCode}")
                            Toast.makeText(requireContext(),"Error querying purchases",Toast.LENGTH_SHORT).show()
                        }
                        Log.d("checkSubscription", "End of queryPurchasesAsync callback")
                    }
                } else {
                    Log.d("checkSubscription", "Billing setup failed: " + billingResult.responseCode)
                    Toast.makeText(requireContext(),"Billing setup failed",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }




    /**
     * Any entry in the list counts as purchased, whatever its product or purchase state. A list
     * with one purchase stores true, while an empty or null list stores false. The flag is written
     * to the Constants.SHAREDPREFCONST preferences file.
     */
    private fun handlePurchaseQueryResultIfBothLoaded(it: List<Purchase>?) {
        Log.d("checkSubscription","Checking for Purchase:")
        if (it != null) {
            Log.d("checkSubscription","List size: "+ it.size)

            if (it.isNotEmpty()) {
                Log.d("checkSubscription","Purchased:")
                val sharedPreferences: SharedPreferences=requireContext().getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean(Constants.VIPUPGRADE, true)
                // apply saves the change to memory at once and writes it to disk in the
                // background, so the callback thread is not blocked.
                editor.apply()
            } else {
                Log.d("checkSubscription","List is empty")
                Log.d("checkSubscription","Not Purchased:")
                val sharedPreferences: SharedPreferences=requireContext().getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean(Constants.VIPUPGRADE, false)
                editor.apply()            }
        } else {
            Log.d("checkSubscription","List is null")
            // Only the null-list case shows a toast; an empty list just stores false.
            Toast.makeText(requireContext(),"Not Purchased",Toast.LENGTH_SHORT).show()
            Log.d("checkSubscription","Not Purchased:")
            val sharedPreferences: SharedPreferences=requireContext().getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.VIPUPGRADE, false)
            editor.apply()        }
    }


}
