/*
 * Helpers for phone contacts: launching the system picker over phone entries, reading the chosen
 * row's display name and number, and reducing a number to digits. pickContact starts the flow, and
 * readContact takes the Uri that comes back to it.
 */
package com.velviren.core.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import java.util.regex.Pattern

fun normalizePhone(raw: String?): String {
    if (raw == null) return ""
    // Removes each literal "+86" and every non-digit character, so "+86 (12) 345-6" becomes
    // "123456".
    return Pattern.compile("(\\+86)|[^0-9]").matcher(raw).replaceAll("")
}

fun readContact(context: Context?,uri:Uri?): Array<String?>? {
    if (context==null || uri==null) return null
    // Index 0 holds the display name and index 1 the number; both start as "", so a null column
    // value leaves an empty string.
    val nameAndNumber= arrayOfNulls<String>(2)
    for (i in nameAndNumber.indices) {
        nameAndNumber[i]=""
    }
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    if (cursor != null){
        if (cursor.moveToFirst()) {
            nameAndNumber[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))?:""
            nameAndNumber[1] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))?:""
            cursor.close()
            return nameAndNumber
        }
        // Null is returned when the query yields no cursor or matches no row.
        return null
    }
    return null
}

fun AppCompatActivity.pickContact(requestCode:Int) {
    val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    startActivityForResult(intent,requestCode)
}
