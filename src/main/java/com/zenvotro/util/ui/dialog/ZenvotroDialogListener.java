package com.zenvotro.util.ui.dialog;

/**
 * Told of the option chosen in a ZenvotroMessageDialog or ZenvotroInputDialog.
 */
public interface ZenvotroDialogListener extends java.util.EventListener
{
    public void dialogActionPerformed(ZenvotroDialogEvent e);
}
