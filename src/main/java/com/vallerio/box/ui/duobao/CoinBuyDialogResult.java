package com.vallerio.box.ui.duobao;

/**
 * Reply of a request whose result no caller reads, so no field is declared.
 */
public class CoinBuyDialogResult {
}
