package com.nd.sdp.android.common.res;

import android.support.v4.app.Fragment;

/** Stand-in for the maker's base fragment (skin hooks): a plain support Fragment. */
public class CommonBaseFragment extends Fragment {
}
