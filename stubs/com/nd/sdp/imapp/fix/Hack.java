package com.nd.sdp.imapp.fix;

/** Stand-in for the maker's hot-fix marker class: only its class literal is referenced. */
public class Hack {
}
