package com.quatadex.android.k.a;

/**
 * Where an identify task stands; it keeps nothing of its own.
 */
public class IdentifyState {
}
