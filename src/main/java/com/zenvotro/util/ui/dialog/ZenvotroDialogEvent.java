/*
 * Event object holding the option chosen in a dialog and an optional text input, which may be null
 * and can be replaced after the event is built.
 */
package com.zenvotro.util.ui.dialog;

public class  ZenvotroDialogEvent extends java.util.EventObject
{

    private int     m_option;
    private String  m_inputValue =  null;

    public ZenvotroDialogEvent(Object source, int option, String input)
    {
        super(source);
        m_option = option;
        m_inputValue = input;
    }

    public ZenvotroDialogEvent(Object source, int option)
    {
        // Passes a null input, so getInputValue returns null until setInputValue is called.
        this(source, option, null );
    }

    public int getSelectedOption()
    {
        return m_option;
    }

    public void setInputValue(String input)
    {
        m_inputValue = input;
    }

    public String getInputValue()
    {
        return m_inputValue;
    }

}
