/*
 * Inflates fragment_connect without attaching it to the container, since the fragment manager adds
 * the returned view itself; there is no other behaviour.
 */
package com.fentavan.android.msexcelformula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The type Connect fragment.
 */
public class ConnectFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect, container, false);

        return rootView;
    }
}
