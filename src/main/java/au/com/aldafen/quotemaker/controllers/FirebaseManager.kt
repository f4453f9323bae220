/*
 * Wraps Firebase Authentication and one Realtime Database into a single singleton that handles
 * sign-in and reads and writes each user's records under the "users" node. Auth calls and writes
 * report back through plain callbacks run from the task listeners. Reads decode snapshots into the
 * shared library's models, and several of them return a list of values alongside a list of their
 * database keys. Most read and remove methods, plus adjustItemParent and saveAllFolders, address
 * the subtree named by user_ref, so it must hold the signed-in user's id before they are called;
 * the other writers take the uid as an argument. Invoices and quotes are read in pages, and
 * records in the older format are converted as they are read.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context

import au.com.aldafen.quotemaker.models.FBUser
import au.com.aldafen.sharedliberaray.models.AppSettingsModel
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.models.FbComapnyDetails
import au.com.aldafen.sharedliberaray.models.FbFolder
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.models.NewInvoices1
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.models.User

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase

/**
 * A Kotlin object, so its fields are created on first access and shared by every caller for the
 * life of the process.
 */
object FirebaseManager {

    private var FDatabase: FirebaseDatabase = FirebaseDatabase.getInstance("https://quote-maker-db.example")
    /**
     * Root of every path this object builds, so each record lives at users/<uid>/... and nothing
     * outside that node is read or written here.
     */
    private var database: DatabaseReference = FDatabase.reference.child("users")
    private var auth: FirebaseAuth = Firebase.auth

    /**
     * An empty string means no user is selected; methods that use it check for "" and either skip
     * the work or complete with null.
     */
    var user_ref = ""
    /**
     * Starts true; the first init call sets it to false and later calls leave it false.
     */
    var flag = true

    /**
     * Re-fetches the database and auth handles and rebuilds the "users" reference from them, in
     * that order, because database is derived from FDatabase.
     */
    fun init() {
        FDatabase = FirebaseDatabase.getInstance("https://quote-maker-db.example")

        if (flag) {
            flag = !flag
        }

        database = FDatabase.reference.child("users")
        auth = Firebase.auth
    }

    /**
     * The returned task is discarded, so the caller learns nothing about success or failure.
     */
    fun resetPass(email: String) {
        auth.sendPasswordResetEmail(email)
    }

    /**
     * On success, the callback gets auth.currentUser, which after account creation is the new,
     * signed-in user. On failure it gets the exception's message; that message can itself be null,
     * so both arguments may arrive null.
     */
    fun signUp(email: String, password: String, completion: (FirebaseUser?, String?) -> Unit) {
        auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                completion(auth.currentUser, null)
            } else {
                completion(null, task.exception?.message)
            }
        }
    }

    fun signIn(token: String, completion: (FirebaseUser?, String?) -> Unit) {
        // The token is passed as the Google ID token, with no access token.
        val credential = GoogleAuthProvider.getCredential(token, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    completion(auth.currentUser, null)
                }

                else {
                    completion(null, task.exception?.message)
                }
            }
    }

    fun signOut() {
        auth.signOut()
    }

    /**
     * Null when nobody is signed in.
     */
    fun getCurrentUser(): FirebaseUser? {
        return auth.currentUser
    }

    /**
     * Same callback contract as signUp: a user and null on success, or null and the error message
     * on failure.
     */
    fun signIn(email: String, password: String, completion: (FirebaseUser?, String?) -> Unit) {
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                completion(auth.currentUser, null)
            } else {
                completion(null, task.exception?.message)
            }
        }
    }

    fun keepSynced(uid: String) {
        // Keeps this user's subtree cached locally and refreshed even while no listener is
        // attached.
        database.child(uid).keepSynced(true)
    }

    /**
     * Runs three writes in sequence: the whole FBUser object, then NextESerial, then NextISerial.
     * Each write starts only after the previous one succeeds. Because setValue replaces the node,
     * any children already stored under uuid are overwritten. The completion runs exactly once on
     * every path, so the caller cannot tell success from failure.
     */
    fun setUser(user: FBUser, completion: () -> Unit) {
        database.child(user.uuid).setValue(user).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The counters are stored as the string "1", which matches the getValue<String>
                // reads in getUser.
                database.child(user.uuid).child("NextESerial").setValue("1").addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        database.child(user.uuid).child("NextISerial").setValue("1").addOnCompleteListener {
                            // Completion is called whether or not the counter write succeeds, as
                            // for the first write.
                            completion()
                        }
                    } else {
                        completion()
                    }
                }
            } else {
                completion()
            }
        }
    }

    /**
     * Writes only when uid is non-empty, and the companyInfo child is replaced as a whole. No
     * result is reported back.
     */
    fun setUserProfile(uid: String, profile: FbComapnyDetails) {
        if (uid != "") {
            database.child(uid).child("companyInfo").setValue(profile)
        }
    }

    /**
     * subUsersID holds one string of ids joined by dots. It is split and empty segments are
     * dropped, so "a..b." gives ["a", "b"] and "" gives an empty list. A missing value or a failed
     * read gives null.
     */
    fun updateSubUsers(uid: String, completion: (List<String>?) -> Unit) {
        database.child(uid).child("subUsersID").get().addOnSuccessListener {
            var data = it.getValue<String>()
            data?.let {
                completion(it.split(".").filter { it.isNotEmpty() })
            } ?: run {
                completion(null)
            }
        }.addOnFailureListener {
            completion(null)
        }
    }

    /**
     * Reads one child of the user node as a string. With an empty uid, nothing is read and the
     * completion is not invoked. The context argument is only passed along to the recursive calls.
     */
    fun getUser(uid: String, sub: String, context: Context? = null, completion: (String?) -> Unit) {
        if (uid != "") {
            // A single-value listener fires once and then detaches, so each call produces at most
            // one completion from this read.
            database.child(uid).child(sub).addListenerForSingleValueEvent(object: ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val data = snapshot.getValue<String>()

                    // Fall back to the lower-case keys when the capitalised serial keys are missing
                    if (sub == "NextQSerial" && data == null) {
                        getUser(uid, "nextQSerial", context) {
                            completion(it)
                        }
                    } else if (sub == "NextISerial" && data == null) {
                        getUser(uid, "nextISerial", context) {
                            completion(it)
                        }
                    } else {
                        completion(data)
                    }


                }

                // A cancelled or denied read is reported as a missing value.
                override fun onCancelled(error: DatabaseError) {
                    completion(null)
                }
            })
        }
    }

    /**
     * Chains four reads one after another: NextQSerial, logo, quote_count, then NextISerial. If
     * any of them is null, the whole result is null, so a user without a logo yields no FBUser at
     * all. The two serial reads use the lower-case fallback described above.
     */
    fun getUser(uid: String, context: Context? = null, completion: (FBUser?) -> Unit) {
        getUser(uid, "NextQSerial", context) {
            if (it == null) {
                completion(null)
            } else {
                val nextQSerial = it
                this.getUser(uid, "logo", context) {
                    if (it == null) {
                        completion(null)
                    } else {
                        val logo = it
                        this.getUser(uid, "quote_count", context) {
                            if (it == null) {
                                completion(null)
                            } else {
                                val qCount = it
                                this.getUser(uid, "NextISerial", context) {
                                    it?.let {
                                        // The argument order is nextQSerial, logo, quote count,
                                        // uid, then the NextISerial value.
                                        val data = FBUser(nextQSerial, logo, qCount, uid, it)
                                        completion(data)
                                    } ?: run {
                                        completion(null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the entire user_ref subtree in one read, including every stored list, and decodes it
     * into User.
     */
    fun getUser(completion: (User?) -> Unit) {
        if (user_ref != "") {
            database.child(user_ref).get().addOnSuccessListener {
                val data = it.getValue<User>()
                completion(data)
            }.addOnFailureListener {
                completion(null)
            }
        } else {
            completion(null)
        }
    }

    /**
     * Replaces NaN and infinite floats with 0 before writing, since JSON has no representation for
     * them; e.g. a tax1Percentage of 0f/0f is stored as 0. The passed item is changed in place.
     */
    fun addInvoice(uuid: String, dbKey: String, item: NewInvoices, completion: () -> Unit) {
        item.tax1Percentage = if (item.tax1Percentage.isNaN() || item.tax1Percentage.isInfinite()) 0F else item.tax1Percentage
        item.tax2Percentage = if (item.tax2Percentage.isNaN() || item.tax2Percentage.isInfinite()) 0F else item.tax2Percentage
        // paid is nullable: for null, both checks are false, so null stays null rather than
        // becoming 0.
        item.paid = if (item.paid?.isNaN() == true || item.paid?.isInfinite() == true) 0F else item.paid
        item.discount = if (item.discount.isNaN() || item.discount.isInfinite()) 0F else item.discount
        item.shippingValue =
            if (item.shippingValue.isNaN() || item.shippingValue.isInfinite()) 0F else item.shippingValue

        // Products are rebuilt with copy so each one is cleaned the same way; a null product list
        // is stored as an empty list.
        item.products = item.products?.map {
            it.copy(
                discount = if (it.discount.isNaN() || it.discount.isInfinite()) 0F else it.discount,
                price = if (it.price.isNaN() || it.price.isInfinite()) 0F else it.price,
                quantity = if (it.quantity.isNaN() || it.quantity.isInfinite()) 0F else it.quantity
            )
        } ?: emptyList()

        // Completion runs only on success; on failure the message is printed and the completion is
        // never invoked.
        database.child(uuid).child(itemType.Invoices.type).child(dbKey).setValue(item)
            .addOnSuccessListener {
                completion()
            }
            .addOnFailureListener {
                println(it.message)
            }
    }

    /**
     * Applies the same cleaning as addInvoice, but the record is stored under the Quotes node.
     */
    fun addReceipt(uuid: String, dbKey: String, item: NewInvoices, completion: () -> Unit) {
        item.tax1Percentage = if (item.tax1Percentage.isNaN() || item.tax1Percentage.isInfinite()) 0F else item.tax1Percentage
        item.tax2Percentage = if (item.tax2Percentage.isNaN() || item.tax2Percentage.isInfinite()) 0F else item.tax2Percentage
        item.paid = if (item.paid?.isNaN() == true || item.paid?.isInfinite() == true) 0F else item.paid
        item.discount = if (item.discount.isNaN() || item.discount.isInfinite()) 0F else item.discount
        item.shippingValue =
            if (item.shippingValue.isNaN() || item.shippingValue.isInfinite()) 0F else item.shippingValue

        item.products = item.products?.map {
            it.copy(
                discount = if (it.discount.isNaN() || it.discount.isInfinite()) 0F else it.discount,
                price = if (it.price.isNaN() || it.price.isInfinite()) 0F else it.price,
                quantity = if (it.quantity.isNaN() || it.quantity.isInfinite()) 0F else it.quantity
            )
        } ?: emptyList()
        database.child(uuid).child(itemType.Quotes.type).child(dbKey).setValue(item).addOnSuccessListener {
            completion()
        }
            .addOnFailureListener {
                println(it.message)
            }
    }

    /**
     * Replaces the whole Invoices node with the list. The Realtime Database stores a list under
     * index keys 0, 1, 2, …, so any earlier keys there are lost.
     */
    fun setInvoices(uuid: String, item: List<NewInvoices>, completion: () -> Unit) {
        database.child(uuid).child(itemType.Invoices.type).setValue(item).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Replaces the whole Quotes node the same way, with index keys.
     */
    fun setQuotes(uuid: String, item: List<NewInvoices>, completion: () -> Unit) {
        database.child(uuid).child(itemType.Quotes.type).setValue(item).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Writes any value directly under the user node at the given key; completion runs only on
     * success.
     */
    fun updateUserValue(uuid: String, key: String, value: Any, completion: () -> Unit) {
        database.child(uuid).child(key).setValue(value).addOnSuccessListener {
            completion()
        }
    }

    /**
     * A failure is printed and the completion is not invoked.
     */
    fun addItem(uuid: String, dbKey: String, item: Product, completion: () -> Unit) {
        database.child(uuid).child(itemType.Items.type).child(dbKey).setValue(item).addOnSuccessListener {
            completion()
        }.addOnFailureListener {
            print(it)
        }
    }

    fun addFolder(uuid: String, dbKey: String, item: FbFolder, completion: () -> Unit) {
        // Stamps the owner's uid on the passed folder before it is written.
        item.uid = uuid
        database.child(uuid).child(itemType.Folders.type).child(dbKey).setValue(item).addOnSuccessListener {
            completion()
        }
    }

    fun addCustomer(uuid: String, dbKey: String, customer: Client, completion: () -> Unit) {
        database.child(uuid).child(itemType.Customers.type).child(dbKey).setValue(customer).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Replaces the whole Items node with index-keyed entries.
     */
    fun setItems(uuid: String, items: List<Product>, completion: () -> Unit) {
        database.child(uuid).child(itemType.Items.type).setValue(items).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Replaces the whole Customers node with index-keyed entries.
     */
    fun setCustomers(uuid: String, customers: List<Client>, completion: () -> Unit) {
        database.child(uuid).child(itemType.Customers.type).setValue(customers).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Sets only the folderID of one stored item under user_ref; there is no completion and no
     * check for an empty user_ref.
     */
    fun adjustItemParent(dbKey: String, id: String) {
        database.child(user_ref).child(itemType.Items.type).child(dbKey).child("folderID")
            .setValue(id)
    }

    /**
     * Replaces the Folders node with FolderManager's current in-memory folders.
     */
    fun saveAllFolders(completion: () -> Unit) {
        database.child(user_ref).child(itemType.Folders.type).setValue(FolderManager.getInstance().folders)
            .addOnSuccessListener {
                completion()
            }
    }


    /**
     * Deletes one record under the node named by item.type. When user_ref is empty, nothing
     * happens and the completion is not invoked.
     */
    fun removeElement(item: itemType, id: String, completion: () -> Unit) {
        if (user_ref != "") {
            database.child(user_ref).child(item.type).child(id).removeValue().addOnSuccessListener {
                completion()
            }
        }
    }

    fun removeAccount() {
        // Copied up front so the delete callback uses the id from the moment of the call, even if
        // user_ref changes before the account deletion finishes.
        val ref = user_ref
        // The stored data under user_ref is removed only once the account delete succeeds, and
        // never while user_ref is empty, which would be the whole users node.
        if (ref != "") {
            // With no signed-in user, the safe call skips both the deletion and the data removal.
            auth.currentUser?.delete()?.addOnSuccessListener {
                database.child(ref).removeValue()
            }
        }
    }

    fun getInvoices(completion: (ArrayList<NewInvoices>?, ArrayList<String>?) -> Unit) {
        if (user_ref != "") {
            // Starts paging with no start key and empty accumulators, which recursiveQuery fills
            // across pages.
            recursiveQuery(itemType.Invoices.type, null, arrayListOf(), arrayListOf(), completion)
        } else {
            completion(null, null)
        }
    }

    fun getReceipts(completion: (ArrayList<NewInvoices>?, ArrayList<String>?) -> Unit) {
        if (user_ref != "") {
            // Reads the Quotes node, which is where addReceipt writes.
            this.recursiveQuery(itemType.Quotes.type, null, arrayListOf(), arrayListOf(), completion)
        } else {
            completion(null, null)
        }
    }

    // Reads the child in pages of 10 keys, starting after the last key of the previous page
    private fun recursiveQuery(
        child: String,
        key: String?,
        items: ArrayList<NewInvoices>,
        keys: ArrayList<String>,
        completion: (ArrayList<NewInvoices>?, ArrayList<String>?) -> Unit
    ) {
        // The first page has no start key; later pages use startAfter. Paging continues while a
        // page is full, e.g. 23 records take pages of 10, 10 and 3; 20 records take 10, 10 and an
        // empty third read before completing. A cancellation on any page discards everything
        // gathered so far and returns null, null.
        if (key == null) {
            database.child(user_ref).child(child).orderByKey().limitToFirst(10).addListenerForSingleValueEvent(object :  ValueEventListener {
                override fun onDataChange(snap: DataSnapshot) {

                    // Each child is decoded as NewInvoices first. A DatabaseException moves it to
                    // the older-format path, and a child that fails both is skipped. A key and its
                    // item are always added together, so the two lists stay index-aligned.
                    snap.children.forEach {
                        try {
                            val data = it.getValue<NewInvoices>()
                            val childKey = it.key

                            if (data != null && childKey != null) {
                                keys.add(childKey)
                                items.add(data)
                            }



                        } catch (e: DatabaseException) {
                            // Records in the older format are converted to NewInvoices
                            try {
                                val data = it.getValue<NewInvoices1>()
                                data?.let { value ->
                                    var invoices = reinit(value)
                                    invoices?.let { invoice ->
                                        keys.add(it.key!!)
                                        items.add(invoice)
                                    }
                                }
                            } catch (e: DatabaseException) {
                            }
                        }
                    }

                    // Counts raw children, including those that were skipped, so a page with
                    // undecodable records still triggers the next page, starting after the raw
                    // last key.
                    if (snap.children.count() == 10) {
                        recursiveQuery(child, snap.children.last().key, items, keys, completion)
                    } else {
                        completion(items, keys)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    completion(null, null)
                }
            })
        } else {
            database.child(user_ref).child(child)
                .orderByKey().startAfter(key).limitToFirst(10)
                .addListenerForSingleValueEvent(object :  ValueEventListener {
                    override fun onDataChange(snap: DataSnapshot) {

                        snap.children.forEach {
                            try {
                                val data = it.getValue<NewInvoices>()
                                val childKey = it.key

                                if (data != null && childKey != null) {
                                    keys.add(childKey)
                                    items.add(data)
                                }

                            } catch (e: DatabaseException) {
                                try {
                                    val data = it.getValue<NewInvoices1>()
                                    data?.let { value ->
                                        var invoices = reinit(value)
                                        invoices?.let { invoice ->
                                            keys.add(it.key!!)
                                            items.add(invoice)
                                        }
                                    }
                                } catch (e: DatabaseException) {
                                    System.out.print(e)
                                }
                            }

                        }

                        if (snap.children.count() == 10) {
                            recursiveQuery(child, snap.children.last().key, items, keys, completion)
                        } else {
                            completion(items, keys)
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        completion(null, null)
                    }
                })
        }
    }

    /**
     * Maps each field of the older NewInvoices1 record onto NewInvoices by name; fields not listed
     * keep the constructor defaults. The number gets a "QU0000" prefix, e.g. 7 becomes "QU00007".
     */
    private fun reinit(item: NewInvoices1?): NewInvoices? {
        item?.let {
            return NewInvoices(
                dueDate = it.dueDate, paid = it.paid, additem_details_settings = it.additem_details_settings,
                alignedToRightCompanyInfo = it.alignedToRightCompanyInfo, billingAddress = it.billingAddress, client = it.client,
                client_settings = it.client_settings, date = it.date, details_settings = it.details_settings,
                discount = it.discount, figures_settings = it.figures_settings, finalNote = it.finalNote,
                id = it.id, is_done = it.is_done, leftSignatureDate = it.leftSignatureDate,
                leftSignatureFilePath = it.leftSignatureFilePath, leftSignatureFrame = it.leftSignatureFrame, leftSignatureTitle = it.leftSignatureTitle,
                name = it.name, note = it.note, number = "QU0000" + it.number, otherCommentsText = it.otherCommentsText,
                otherCommentsTitle = it.otherCommentsTitle, photos = it.photos, products = it.products,
                profile_settings = it.profile_settings, project = it.project, rightSignatureDate = it.rightSignatureDate,
                rightSignatureFilePath = it.rightSignatureFilePath, rightSignatureFrame = it.rightSignatureFrame, rightSignatureTitle = it.rightSignatureTitle,
                shippingAddress = it.shippingAddress, shippingValue = it.shippingValue, tax1Name = it.tax1Name,
                tax1Percentage = it.tax1Percentage, tax2Name = it.tax2Name, tax2Percentage = it.tax2Percentage,
                terms = it.terms, title = it.title)
        }
        // Reached only when item is null.
        return null
    }

    /**
     * Reads the whole Items node at once, without paging. Children that decode to null, or have no
     * key, are left out of both lists, so the lists stay aligned.
     */
    fun getItems(completion: (ArrayList<Product>?, ArrayList<String>?) -> Unit) {

        if (user_ref != "") {
            database.child(user_ref).child(itemType.Items.type).get().addOnSuccessListener {
                val items = arrayListOf<Product>()
                val keys = arrayListOf<String>()

                it.children.asSequence().forEach {
                    val data = it.getValue<Product>()
                    val childKey = it.key
                    if (data != null && childKey != null) {
                        keys.add(childKey)
                        items.add(data)
                    }
                }
                completion(items, keys)
            }.addOnFailureListener {
                completion(null, null)
            }
        } else {
            completion(null, null)
        }
    }

    /**
     * Each folder's database key is copied into its dbKey field, so no separate key list is
     * returned.
     */
    fun getFolders(completion: (ArrayList<FbFolder>?) -> Unit) {
        if (user_ref != "") {
            database.child(user_ref).child("Folders").get().addOnSuccessListener {
                val items = arrayListOf<FbFolder>()

                it.children.asSequence().forEach { snapshot ->
                    val data = snapshot.getValue<FbFolder>()
                    val childKey = snapshot.key

                    if (data != null && childKey != null) {
                        data.dbKey = childKey
                        items.add(data)
                    }
                }
                completion(items)
            }.addOnFailureListener {
                completion(null)
            }
        } else {
            completion(null)
        }
    }

    /**
     * Makes two reads: the Settings node decoded as a whole, then the
     * QuoteAlwaysShowOptionalInfoOtherComments child read separately under its capitalised key and
     * stored into the model, with "0" when it is absent. If the settings decode to null, the
     * completion still gets null after the second read.
     */
    fun getSettings(completion: (AppSettingsModel?) -> Unit) {
        if (user_ref != "") {
            database.child(user_ref).child(itemType.Settings.type).get().addOnSuccessListener { data ->
                val settings = data.getValue<AppSettingsModel>()
                database.child(user_ref).child(itemType.Settings.type)
                    .child("QuoteAlwaysShowOptionalInfoOtherComments")
                    .get().addOnSuccessListener { snapshot ->
                        settings?.let {
                            it.quoteAlwaysShowOptionalInfoOtherComments = snapshot.getValue<String>() ?: "0"
                        }

                        completion(settings)
                    }
            }.addOnFailureListener {
                completion(null)
            }
        } else {
            completion(null)
        }
    }

    fun initSettings(uuid: String, completion: () -> Unit) {
        // The settings take the default values from AppSettingsModel's constructor and replace any
        // stored settings.
        val data = AppSettingsModel()

        database.child(uuid).child(itemType.Settings.type).setValue(data).addOnSuccessListener {
            completion()
        }
    }

    fun setSettings(uuid: String, value: AppSettingsModel, completion: () -> Unit) {
        database.child(uuid).child(itemType.Settings.type).setValue(value).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Writes a single named field inside Settings and leaves the others unchanged.
     */
    fun setSettings(uuid: String, title: String, value: Any, completion: () -> Unit) {
        database.child(uuid).child(itemType.Settings.type).child(title).setValue(value).addOnSuccessListener {
            completion()
        }
    }

    /**
     * Unlike getItems, it returns no keys; children that decode to null are skipped.
     */
    fun getCustomers(completion: (ArrayList<Client>?) -> Unit) {
        if (user_ref != "") {
            database.child(user_ref).child(itemType.Customers.type).get().addOnSuccessListener {
                val clients = arrayListOf<Client>()

                it.children.asSequence().forEach {
                    val data = it.getValue<Client>()
                    data?.let {
                        clients.add(it)
                    }
                }
                completion(clients)
            }.addOnFailureListener {
                completion(null)
            }
        } else {
            completion(null)
        }
    }
}
