package tw.com.ixralor.view.resumeBear.utlis

/** The last text the AI autobiography gave the long-text input, for the AI page to show. */
var AIReturnText: String = ""
