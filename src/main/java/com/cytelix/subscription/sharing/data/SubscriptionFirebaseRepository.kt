/*
 * Stores and reads a user's shared purchase records in the Firebase Realtime Database, under one
 * node per user UID with one child per purchase. Writes convert the PurchaseData into
 * SharedPurchaseData carrying a removed flag and replace the whole child with setValue; saving
 * writes the flag as false, while markRemovedState writes the given value at the same key. Results
 * reach the listener from Firebase's success and failure callbacks, and the write paths report the
 * original PurchaseData rather than the stored record.
 */
package com.cytelix.subscription.sharing.data

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.sharing.PurchasedItemsListener
import com.cytelix.subscription.sharing.domain.SharedPurchaseData
import com.cytelix.subscription.sharing.domain.repository.SubscriptionRepository
import com.cytelix.subscription.sharing.domain.toSharedPurchaseData
import timber.log.Timber

class SubscriptionFirebaseRepository : SubscriptionRepository {

    companion object {
        private const val DB_PURCHASE_TOKEN = "purchaseToken"
    }

    /**
     * Root reference, resolved on first use; every record path is built from it as userUid, then
     * purchase key.
     */
    private val dbRef: DatabaseReference by lazy { FirebaseDatabase.getInstance().reference }

    override fun saveSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?) {
        Timber.d("Saving $purchaseData for user $userUid")
        val purchaseKey = getPurchaseKey(purchaseData)

        // Saving writes the removed flag as false, so saving a record that was marked removed
        // clears the mark.
        val data = purchaseData.toSharedPurchaseData(false)

        // setValue replaces the whole child, so fields held there but absent from data are
        // dropped.
        dbRef.child(userUid)
            .child(purchaseKey)
            .setValue(data)
            .addOnSuccessListener {
                Timber.d("$data saved successfully")
                listener?.onSuccess(purchaseData)
            }
            .addOnFailureListener {
                Timber.e("Saving failed: ${it.message}")
                listener?.onError(it)
            }
    }

    override fun fetchSubscriptionPurchaseDataList(userUid: String, listener: PurchasedItemsListener<List<SharedPurchaseData>>) {
        Timber.d("Fetching purchased items list for user $userUid")

        dbRef.child(userUid)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Each child under the user node is one record; children whose conversion
                    // gives null are skipped, and a user with no node yields an empty list.
                    val items = snapshot.children.mapNotNull { it.getValue(SharedPurchaseData::class.java) }
                    listener.onSuccess(items)
                }

                override fun onCancelled(error: DatabaseError) {
                    // Cancellation, such as a denied read, reaches the listener as a
                    // DatabaseException built from the error.
                    listener.onError(error.toException())
                }
            })
    }

    override fun deleteSubscriptionPurchaseData(userUid: String, purchaseData: PurchaseData, listener: PurchasedItemsListener<PurchaseData>?) {
        Timber.d("Deleting $purchaseData for user $userUid")
        val purchaseKey = getPurchaseKey(purchaseData)

        // Removing a key that holds no value still completes successfully, so deleting an absent
        // record reports success.
        dbRef.child(userUid)
            .child(purchaseKey)
            .removeValue()
            .addOnSuccessListener {
                Timber.d("$purchaseData deleted successfully")
                listener?.onSuccess(purchaseData)
            }.addOnFailureListener {
                Timber.e("Deleting failed: ${it.message}")
                listener?.onError(it)
            }
    }

    override fun markRemovedState(userUid: String, purchaseData: PurchaseData, isRemoved: Boolean, listener: PurchasedItemsListener<PurchaseData>?) {
        Timber.d("Marking Removed state isRemoved: $isRemoved for $purchaseData for user $userUid")
        val data = purchaseData.toSharedPurchaseData(isRemoved)


        val purchaseKey = getPurchaseKey(purchaseData)

        // Writes the same shape that save writes at the same key, differing only in the removed
        // flag.
        dbRef.child(userUid)
            .child(purchaseKey)
            .setValue(data)
            .addOnSuccessListener {
                Timber.d("$data marked removed state successfully")
                listener?.onSuccess(purchaseData)
            }
            .addOnFailureListener {
                Timber.e("Marking removed state failed: ${it.message}")
                listener?.onError(it)
            }
    }

    /**
     * Joins appId and the purchased item id with an underscore, then turns every dot into an
     * underscore because Realtime Database keys may not contain dots; for example appId a.b and
     * item c give the key a_b_c.
     */
    private fun getPurchaseKey(purchaseData: PurchaseData) =
        "${purchaseData.appId}_${purchaseData.getPurchasedItemId()}".replace(".", "_")
}
