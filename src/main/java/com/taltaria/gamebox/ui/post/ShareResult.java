package com.taltaria.gamebox.ui.post;

/**
 * Reply of a share.
 */
public class ShareResult {
}
