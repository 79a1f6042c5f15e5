/*
 * Declares an empty class with no fields or methods.
 */
package com.dralenex.test.presentation.view;

public class MessageReplyView
{
}
