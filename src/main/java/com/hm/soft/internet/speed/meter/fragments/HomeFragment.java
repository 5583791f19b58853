/*
 * Inflates the home screen and fills its two text views with the bytes Myds has stored for today
 * and for this month, each shown as mobile, Wi-Fi and their sum.
 */
package com.hm.soft.internet.speed.meter.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hm.soft.internet.speed.meter.R;
import com.hm.soft.internet.speed.meter.myS.Myds;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        show(view.findViewById(R.id.todayUse), "Today", "todaydata", Myds.today());
        show(view.findViewById(R.id.monthUse), "This month", "monthdata", Myds.month());
        return view;
    }

    /**
     * Reads from the preference file named by file, under the key Myds.record writes: the period
     * string joined with the MOBILE or WIFI suffix.
     */
    void show(TextView text, String title, String file, String period) {
        SharedPreferences data = getActivity().getSharedPreferences(file, Context.MODE_PRIVATE);
        // A key that was never written, for example on the first day or after a reset, reads as 0,
        // so the screen shows "0 B".
        long mobile = data.getLong(period + Myds.MOBILE, 0), wifi = data.getLong(period + Myds.WIFI, 0);
        text.setText(title + "\nMobile: " + Myds.readable(mobile) + "\nWi-Fi: " + Myds.readable(wifi)
                + "\nTotal: " + Myds.readable(mobile + wifi));
    }
}
