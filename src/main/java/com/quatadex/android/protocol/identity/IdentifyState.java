package com.quatadex.android.protocol.identity;

/**
 * Where an identify task stands; it keeps nothing of its own.
 */
public class IdentifyState {
}
