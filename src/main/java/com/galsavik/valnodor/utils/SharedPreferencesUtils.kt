/*
 * Stores string values in a preferences DataStore named by ValnodorToken, transforming each value
 * with the chosen EncryptionType on write and reversing that on read. Writes suspend and go
 * through addString, addDataStore and saveEncryptedPreference. Reads go through getString,
 * fetchDataStore and fetchDecryptedPreference, which block the calling thread until the stored
 * value is read. The pin code and campaign id helpers wrap these calls, and the id list is stored
 * as Gson JSON. The context comes lazily from AppContextHolder, so that holder must be set before
 * the first read or write.
 */
package com.galsavik.valnodor.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.context.AppContextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object   SharedPreferencesUtils {


    /**
     * Resolved on first access and throws NullPointerException if AppContextHolder.context is
     * still null then.
     */
    private val context by lazy { AppContextHolder.context!! }

    var   NOTIF_SEEN=false
     const val   PREF_KEY_USER_SCHEMA = "user_schema"
    private const val   PREF_KEY_PINCODE  = "pincode"

    private const val   ValnodorToken = "Valnodor_Token"
    private val Context.dataStoreToken: DataStore<Preferences> by preferencesDataStore(ValnodorToken)

    @JvmStatic
    suspend fun  <T> addDataStore(context: Context, encryptIn: EncryptionType = EncryptionType.EncryptIn64, key: Preferences.Key<String>, value: T) {
        saveEncryptedPreference(context.dataStoreToken, encryptIn, key, value)
    }

    @JvmStatic
    fun <T> fetchDataStore(context: Context, decryptToStr: Boolean, decryptFrom: EncryptionType = EncryptionType.EncryptIn64, key: Preferences.Key<String>): T? {
        val preferences: String? = fetchDecryptedPreference(context.dataStoreToken, stringPreferencesKey(key.name), decryptFrom)
        return preferences as T?
    }

    enum class EncryptionType {
        EncryptIn64, EncryptInAES
    }






    suspend fun setPinCode(value: String){
        val json = value
        addString(PREF_KEY_PINCODE, json)
    }
    fun getPinCode(): String{
        return getString(PREF_KEY_PINCODE, "")
    }
    suspend fun saveCampaignIdsToSharedPref(campaignIds: List<String>) {
        // A list such as ["a","b"] is stored as that JSON text and then encoded like any other
        // string.
        addString("moe_campaign_ids", Gson().toJson(campaignIds))
    }

    suspend fun addString(key: String?, value: String?) {
        // A null key or value silently skips the write, and a thrown exception is swallowed, so
        // the previous value stays.
        if (key == null || value == null) {
            return
        }
        try {
            val preferencesKey = stringPreferencesKey(key)
            addDataStore(context, EncryptionType.EncryptIn64, preferencesKey, value)
        } catch (ignored: Exception) {
        }
    }

    fun getCampaignIdsFromSharedPref(): List<String>? {

        val campaignIdsJson = getString("moe_campaign_ids", "")
        // A missing key and an empty stored string both give null rather than an empty list.
        return if (campaignIdsJson.isNotEmpty()) {
            val listType = object : TypeToken<List<String>>(){}.type
             Gson().fromJson<List<String>?>(campaignIdsJson, listType)
         } else {
            null
        }
    }
    fun getString(key: String?, defaultValue: String): String {
        var result = defaultValue
        if (key != null) {
            val preferencesKey = stringPreferencesKey(key)
            // A missing key, an empty stored value or a read error all leave defaultValue as the
            // result.
            val str = fetchDataStore<Any>(context,true, EncryptionType.EncryptIn64, preferencesKey) as? String
            if (str != null) {
                result = str
            }
        }

       return result
    }
    // For retrieving a single preference value as a String

    private fun fetchDecryptedPreference(dataStore: DataStore<Preferences>, key: Preferences.Key<String>, decryptFrom: EncryptionType): String? {
        try {
            val flow = dataStore.data
            val preferencesFlow = flow.map { it[key] }
            // runBlocking holds the caller until DataStore emits its current snapshot, and first()
            // stops collecting after that one value.
            val preferences = runBlocking { preferencesFlow.first() }
            return if (preferences?.isNotEmpty() == true) {
                when (decryptFrom) {
                    EncryptionType.EncryptIn64 -> {
                        Base64Utils.decodeBase64(preferences)
                    }
                    EncryptionType.EncryptInAES -> {
                        decrypt(preferences)
                    }
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // After logging, control falls through to return null.
            RtssLog.error("error", "error! " + e.localizedMessage)
        }
        return null
    }


    private suspend fun <T> saveEncryptedPreference(dataStore: DataStore<Preferences>?, encryptIn: EncryptionType, key: Preferences.Key<String>, value: T) {
        try {
            val obfuscatedValue = when (encryptIn) {
                EncryptionType.EncryptIn64 -> {
                    Base64Utils.encodeBase64(value.toString())
                }
                EncryptionType.EncryptInAES -> {
                    encrypt(value.toString())
                }
            }
            // The key is rebuilt from its name, so any key with the same name writes the same
            // entry.
            val preferencesKey = stringPreferencesKey(key.name)
            // edit suspends until the change is written, and a null dataStore skips the write.
            dataStore?.edit { preferences ->
                preferences[preferencesKey] = obfuscatedValue
            }
        } catch (e: Exception) {
            RtssLog.error("error", "error occurred in encryption: " + e.localizedMessage)
        }
    }

    private fun encrypt(plainData: String): String {
        return plainData // Returns the data unchanged (no encryption)
    }

    private fun decrypt(encryptedData: String): String {
        return encryptedData // Returns the data unchanged (no decryption)
    }
}
