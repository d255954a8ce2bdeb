package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the phone's contacts for the contact picker.
 */
public class ContactUtils {

    /**
     * Every phone number in the contacts with its contact's name and sort key (the pinyin of the
     * name on Chinese systems), sorted by that key with keys not starting with a letter last. An
     * empty list when the contacts cannot be read.
     */
    public static List<ContactInfo> getAllContacts(Context context) {
        List<ContactInfo> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.SORT_KEY_PRIMARY};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY);
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                String sortKey = cursor.getString(2);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                ContactInfo info = new ContactInfo();
                info.setName(name);
                info.setPhone(phone);
                info.setInitial(TextUtils.isEmpty(sortKey) ? (name == null ? "" : name) : sortKey);
                list.add(info);
            }
        } catch (SecurityException e) {
            // No permission to read the contacts.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(list, new Comparator<ContactInfo>() {
            @Override
            public int compare(ContactInfo a, ContactInfo b) {
                String ka = a.getInitial().toUpperCase();
                String kb = b.getInitial().toUpperCase();
                boolean la = ka.length() > 0 && ka.charAt(0) >= 'A' && ka.charAt(0) <= 'Z';
                boolean lb = kb.length() > 0 && kb.charAt(0) >= 'A' && kb.charAt(0) <= 'Z';
                if (la != lb) {
                    return la ? -1 : 1;
                }
                return ka.compareTo(kb);
            }
        });
        return list;
    }
}
