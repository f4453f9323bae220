/*
 * Opens quote_maker.db at version 1 and creates three tables, each with an integer id and two more
 * columns. Each query method reads every row of one table, ordered by id, and maps it to a shared
 * model: estimates to NewInvoices, saved items to Product and contacts to Client. Along the way
 * the integer id becomes a string id.
 */
package au.com.aldafen.sharedliberaray

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.models.Product

/**
 * The on-device store the app used before the cloud: estimates, saved invoice items and customer
 * contacts, one table each. It is only read now, to find data still to be migrated; on a new
 * install every table is empty.
 */
class DatabaseHandler(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DATABASE_NAME = "quote_maker.db"
        const val DATABASE_VERSION = 1

        const val TABLE_ESTIMATES = "estimates"
        const val TABLE_INVOICE_SAVED_ITEMS = "invoice_saved_items"
        const val TABLE_CUSTOMER_CONTACTS = "customer_contacts"

        const val KEY_ID = "id"
        const val KEY_NUMBER = "number"
        const val KEY_DATE = "date"
        const val KEY_NAME = "name"
        const val KEY_PRICE = "price"
        const val KEY_COMPANY = "company"
        const val KEY_EMAIL = "email"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_ESTIMATES ($KEY_ID INTEGER PRIMARY KEY, $KEY_NUMBER TEXT, $KEY_DATE INTEGER)")
        db.execSQL("CREATE TABLE $TABLE_INVOICE_SAVED_ITEMS ($KEY_ID INTEGER PRIMARY KEY, $KEY_NAME TEXT, $KEY_PRICE REAL)")
        db.execSQL("CREATE TABLE $TABLE_CUSTOMER_CONTACTS ($KEY_ID INTEGER PRIMARY KEY, $KEY_COMPANY TEXT, $KEY_EMAIL TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Estimates as quotes; date is in seconds since the epoch. */
    fun queryEstimates(): List<NewInvoices> {
        val list = arrayListOf<NewInvoices>()
        // use closes the cursor even if reading a row throws. Columns are read by their position
        // in the projection, so the array order must match the getters below.
        readableDatabase.query(TABLE_ESTIMATES, arrayOf(KEY_ID, KEY_NUMBER, KEY_DATE), null, null, null, null, KEY_ID).use {
            while (it.moveToNext()) {
                // A null number becomes an empty string, and a row with id 7 gets the id 7 as
                // text.
                list.add(NewInvoices(id = it.getLong(0).toString(), number = it.getString(1) ?: "", date = it.getLong(2)))
            }
        }
        return list
    }

    fun queryInvoiceSavedItems(): List<Product> {
        val list = arrayListOf<Product>()
        readableDatabase.query(TABLE_INVOICE_SAVED_ITEMS, arrayOf(KEY_ID, KEY_NAME, KEY_PRICE), null, null, null, null, KEY_ID).use {
            while (it.moveToNext()) {
                // Only id, name and price are read, so every other Product field keeps its
                // default; a null name becomes an empty string.
                list.add(Product(id = it.getLong(0).toString(), name = it.getString(1) ?: "", price = it.getFloat(2)))
            }
        }
        return list
    }

    fun queryCustomerContacts(): List<Client> {
        val list = arrayListOf<Client>()
        readableDatabase.query(TABLE_CUSTOMER_CONTACTS, arrayOf(KEY_ID, KEY_COMPANY, KEY_EMAIL), null, null, null, null, KEY_ID).use {
            while (it.moveToNext()) {
                // A null company or email becomes an empty string, and the remaining Client fields
                // keep their defaults.
                list.add(Client(id = it.getLong(0).toString(), company = it.getString(1) ?: "", email = it.getString(2) ?: ""))
            }
        }
        return list
    }
}
