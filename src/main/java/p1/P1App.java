package p1;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.PrintJob;
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.Writer;

import javax.swing.JFrame;

/**
 * This class provides a window for all console interactions.  After creation,
 * all console I/O takes place through the static methods in this class.
 */

public class P1App {

/**
 * Initializes a P1App window with the default parameters and
 * the window title "Java Application".
 */
	protected static void initP1App() {
		// The first static call on this class lands here, so unless initP1App(title, width,
		// height) was called beforehand the window is titled "Java Application" and sized 500 by
		// 300.
		initP1App("Java Application", 500, 300);
	}

/**
 * Initializes a P1App window with the specified parameters.
 * @param title The title of the new window
 * @param width Width of the new window
 * @param height Height of the new window
 */
	protected static void initP1App(String title, int width, int height) {
		// Once both fields are set, every later call returns here, so the title and size from any
		// second call are ignored. If only one field is set, both are created again.
		if (frame != null && wio != null)
			return;
		// The frame and console are assigned here and nowhere else in this class, which is the
		// state the guard above tests.
		frame = new JFrame(title);
		wio = new P1Console();
		// "Center" is the BorderLayout constraint of the content pane, so the console fills the
		// whole window and resizes with it.
		frame.getContentPane().add("Center", wio);
		// Closing the window ends the whole program, not just the console.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(width, height);
		frame.show();
	}

/*
 * Overloaded print, println, and printf methods
 */
	/**
	 * Write a boolean value to the console by using the toString method
	 * @param x: the boolean
	 */
	public static void print(boolean x) {
		// Every public method starts with initP1App(), so the first read, write or setting call of
		// any kind opens the window. Calling the three-argument form first is the only way to
		// choose the window's title and size.
		initP1App();
		wio.print(x);
	}
	/**
	 * write char value to the console
	 * @param x: the char
	 */
	public static void print(char x) {
		initP1App();
		wio.print(x);
	}
	/**
	 * write a double value to the console
	 * @param x: the double
	 */
	public static void print(double x) {
		initP1App();
		wio.print(x);
	}
	/**
	 * write a float value to the console. use the toString() as above
	 * @param x: the float
	 */
	public static void print(float x) {
		initP1App();
		wio.print(x);
	}
	/**
	 * write a int value to the console
	 * @param x: the int
	 */
	public static void print(int x) {	
		initP1App();
		wio.print(x);
	}
	/**
	 * write a long value to the console
	 * @param x: the long value
	 */
	public static void print(long x) {
		initP1App();
		wio.print(x);
	}
	/**
	 * write a object to the console using the toString() method
	 * @param x: the object
	 */
	public static void print(Object x) {
		initP1App();
		wio.print(x);
	}
	/**
	 * write a String to the console
	 * @param value: the String
	 */
	public static void print(String value) {
		initP1App();
		wio.print(value);
	}
	/**
	 * print a end of line
	 */
	public static void println() {
		initP1App();
		wio.println();
	}
	/**
	 * write a boolean followed by a end of line
	 * @param x: the boolean
	 */
	public static void println(boolean x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a char followed by a new line
	 * @param x: the char
	 */
	public static void println(char x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a double followed by a new line
	 * @param x: the double
	 */
	public static void println(double x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a float followed by a new line
	 * @param x: the float
	 */
	public static void println(float x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a int followed by a new line
	 * @param x: the int
	 */
	public static void println(int x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a long followed by a new line
	 * @param x: the long
	 */
	public static void println(long x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a object followed by a new line
	 * @param x: the object
	 */
	public static void println(Object x) {
		initP1App();
		wio.println(x);
	}
	/**
	 * write a String followed by a new line
	 * @param value: the String
	 */
	public static void println(String value) {
		initP1App();
		wio.println(value);
	}
	/**
	 * write a String in fixed field of length ncol
	 * @param ncol: the desired field length
	 * @param val: the String
	 */
	public static void printf(int ncol, String val){
		initP1App();
		// ncol is the field width, 0 means no width and a negative value left-justifies. For
		// example, ncol -5 with "ab" builds "%-5s" and prints "ab   ".
		wio.printf(ncol, val);
	}
	/**
	 * write a char in fixed field of length ncol
	 * @param ncol: the desired field length
	 * @param val: the char
	 */
	public static void printf(int ncol, char val){
		initP1App();
		// A char argument picks this overload rather than the long one, so it prints as a
		// character, not as its code.
		wio.printf(ncol, val);
	}
	/**
	 * write a long in fixed field of length ncol
	 * @param ncol: the desired field length
	 * @param val: the long
	 */
	public static void printf(int ncol, long val) {
		initP1App();
		// int arguments also reach this overload, because Java widens int to long but not to char.
		// For example, printf(4, 42) builds "%4d" and prints "  42".
		wio.printf(ncol, val);

	}
	/**
	 * write the values using the given format
	 * @param format: the String format
	 * @param value: the Objects
	 * follows the same format as specified in the Formatter class
	 */
	public static void printf(String format, Object... value) {
		initP1App();
		// The array is handed on as it is, so its elements become the format arguments. A format
		// with more specifiers than values makes Formatter throw a MissingFormatArgumentException.
		wio.printf(format, value);
	}
	/**
	 * write a double in fixed field of length ncol
	 * @param ncol: the desired field length
	 * @param val: the double
	 * @param prec: the precision
	 * format depends on the prec:
	 * prec >= 0: desired decimal places, prec < 0: default decimal places
	 */
	public static void printfd(int ncol, int prec, double val){
		initP1App();
		// ncol 8, prec 2 and 3.14159 build "%8.2f" and print "    3.14". A negative prec leaves
		// the precision out, so Formatter's default of six decimals applies.
		wio.printfd(ncol, prec, val);
	}
	/**
	 * write a double in fixed field of length ncol in e format (i.e. there's x digits after the decimal point, and y digits before that, and a exponent of type "exy")
	 * @param ncol: the desired field length
	 * @param val: the double
	 * @param prec: the precision
	 * format depends on the prec:
	 * prec >= 0: desired decimal places, prec < 0: default decimal places
	 */
	public static void printfe(int ncol, int prec, double val){
		initP1App();
		// ncol 0, prec 3 and 1234.5 build "%.3e" and print "1.235e+03". With a negative prec the
		// default of six decimals gives "1.234500e+03".
		wio.printfe(ncol, prec, val);
	}
	
	
	
/* 
 * The readBoolean methods
 */
	/**
	 * reads a boolean from the console using default prompt and error message and labels
	 * @return true or false
	 */
	public static boolean readBoolean() {
		initP1App();
		return wio.readBoolean();
	}
	/**
	 * reads a boolean from the console using a specified prompt. Note that the error message and labels take their default value.
	 * @param prompt
	 * @return true or false
	 */
	public static boolean readBoolean(String prompt) {
		initP1App();
		return wio.readBoolean(prompt);
	}
	/**
	 * displays a prompt and reads a boolean value from the input stream, which must be one of the values of the two specified labels.  The error message is the default.
	 * @param prompt
	 * @param trueLabel
	 * @param falseLabel
	 * @return true or false
	 */
	public static boolean readBoolean(String prompt, String trueLabel, String falseLabel) {
		initP1App();
		return wio.readBoolean(prompt, trueLabel, falseLabel);
	}
	
	
/* 
 * The readDouble methods
 */
	/**
	 * reads a double value from the input stream using the default prompt
	 * @return double
	 */
	public static double readDouble() {
		initP1App();
		return wio.readDouble();
	}
	/**
	 * reads a double value between low and high using the default prompt.
	 * @param low
	 * @param high
	 * @return double
	 */
	public static double readDouble(double low, double high) {
		initP1App();
		return wio.readDouble(low, high);
	}
	/**
	 * reads a double value from the input stream prompting with the specified prompt string.
	 * @param prompt
	 * @return double
	 */
	public static double readDouble(String prompt) {
		initP1App();
		return wio.readDouble(prompt);
	}
	/**
	 * reads a double value from the input stream prompting with the specified prompt string and return a real number between low and high
	 * @param prompt
	 * @param low
	 * @param high
	 * @return double
	 */
	public static double readDouble(String prompt, double low, double high) {
		initP1App();
		return wio.readDouble(prompt, low, high);
	}
	
	
	
/*
 * The readInt methods
 */
	/**
	 * reads a int  value from the input stream using the default prompt.
	 * @return integer
	 */
	public static int readInt() {
		initP1App();
		return wio.readInt();
	}
	/**
	 * reads a int value between low and high from the input stream using the default prompt
	 * @param low
	 * @param high
	 * @return int
	 */
	public static int readInt(int low, int high) {
		initP1App();
		return wio.readInt(low, high);
	}
	/**
	 * reads a int value from the input stream prompting with the specified prompt string.
	 * @param prompt
	 * @return int
	 */
	public static int readInt(String prompt) {
		initP1App();
		return wio.readInt(prompt);
	}
	/**
	 * reads a int value from the input stream prompting with the specified prompt string, and ensures the value lies within the low and high range.
	 * @param prompt
	 * @param low
	 * @param high
	 * @return int
	 */
	public static int readInt(String prompt, int low, int high) {
		initP1App();
		return wio.readInt(prompt, low, high);
	}
	
	
	
/*
 * The readLine methods
 */
	/**
	 * reads a String line from the current input stream.
	 * @return String
	 */
	public static String readLine() {
		initP1App();
		return wio.readLine();
	}
	/**
	 * displays the prompt and reads a String line from the input stream
	 * @param prompt
	 * @return String
	 */
	public static String readLine(String prompt) {
		initP1App();
		return wio.readLine(prompt);
	}
	
	
	
/*
 * The readChar methods
 */
	/**
	 * reads a char from the input stream; an empty line gives '\n',
	 * a longer line shows the error message "Illegal char format" and asks again
	 * @return Char
	 */
	public static char readChar() {
		// An empty line is read as '\n'. A line of two or more characters shows an error and reads
		// again, so this call keeps asking until a line of at most one character arrives.
		initP1App();
		return wio.readChar();
	}
	/**
	 * reads a char value from the input stream prompting with specified prompt string
	 * @param prompt
	 * @return char
	 */
	public static char readChar(String prompt) {
		initP1App();
		// The prompt is printed only once. After an invalid line the console asks with "Retry: "
		// instead of repeating it.
		return wio.readChar(prompt);
	}
	
	
	
/*
 * Clear, copy, cut, paste, and selectAll methods
 */
	/**
	 * removes all output from the console. All subsequent output starts at line 1.
	 */
	public static void clear() {
		initP1App();
		wio.clear();
	}
	/**
	 * copies the currently selected text in the console to the clipboard.
	 */
	public static void copy() {
		initP1App();
		wio.copy();
	}
	/**
	 * copies the currently selected text in the console to the clipboard and removes that text.
	 */
	public static void cut() {
		initP1App();
		wio.cut();
	}
	/**
	 * replaces the currently selected text in the console by the contents of the clipboard.
	 */
	public static void paste() {
		initP1App();
		wio.paste();
	}
	/**
	 * selects all the text in the console
	 */
	public static void selectAll() {
		initP1App();
		wio.selectAll();
	}
	
	
	
/*
 * The getInputColor, setInputColor, getErrorColor, and setErrorColor methods.
 */
	/**
	 * @return the current color used for text read from the console
	 */
	public static Color getInputColor() {
		initP1App();
		return wio.getInputColor();
	}
	/**
	 * sets the color of text read from the console
	 * @param color
	 */
	public static void setInputColor(Color color) {
		initP1App();
		wio.setInputColor(color);
	}
	/**
	 * returns the current color used for echoing error information to the console
	 */
	public static Color getErrorColor() {
		initP1App();
		return wio.getErrorColor();
	}
	/**
	 * sets the color of echoed error information in the console
	 * @param color
	 */
	public static void setErrorColor(Color color) {
		initP1App();
		wio.setErrorColor(color);
	}
	
	
	
/*
 * The setForeground and setBackground methods for print color for reading and output messages
 */
	public static void setForeground(Color color) {
		initP1App();
		wio.setForeground(color);
	}
	public static void setBackground(Color color) {
		initP1App();
		wio.setBackground(color);
	}
	
	
/*
 * The showErrorMessage method
 */	
	/**
	 * showErrorMessage method displays a specified error message in the console window that indicates that an error has occurred when reading data from the console.
	 * @param msg
	 * @return void
	 */
	public static void showErrorMessage(String msg) {
		initP1App();
		wio.showErrorMessage(msg);
	}
	
	
/*
 * The getReader and getWriter methods
 */
	/**
	 * This method returns a buffered reader that you can use for more sophisticated input.
	 * @return Buffer read
	 */
	public static BufferedReader getReader() {
		initP1App();
		return wio.getReader();
	}
	/**
	 * This method returns a print writer that you can use for more sophisticated output.
	 * @return Print Writer
	 */
	public static PrintWriter getWriter() {
		initP1App();
		return wio.getWriter();
	}
	
	
	
/*
 * Save, saveAs, and printConsole methods
 */
	public static void save() {
		initP1App();
		wio.save();
	}
	public static void save(Writer wr) {
		initP1App();
		wio.save(wr);
	}
	public static void saveAs() {
		initP1App();
		wio.saveAs();
	}
	public static void printConsole() {
		initP1App();
		wio.printConsole();
	}
	public static void printConsole(PrintJob pj) {
		initP1App();
		wio.printConsole(pj);
	}
	
	
/*
 * The getMinimumSize and getPreferredSize methods
 */
	/**
	 * returns the minimum possible size of the P1Console panel.
	 * @return Dimension size
	 */
	public static Dimension getMinimumSize() {
		initP1App();
		return wio.getMinimumSize();
	}
	/**
	 * returns the preferred size for the P1Console panel
	 * @return Dimension size
	 */
	public static Dimension getPreferredSize() {
		initP1App();
		return wio.getPreferredSize();
	}
	/**
	 * This method requests that the P1Console panel be given the keyboard focus.  
	 * @return void
	 */
	public static void requestFocus() {
		initP1App();
		wio.requestFocus();
	}
	/**
	 * This method starts the user scripted interaction of the console.
	 * @return void
	 */
	public static void script() {
		initP1App();
		wio.script();
	}
	/**
	 * This method sets the font of the console.
	 * @param font
	 * @return void
	 */
	public static void setFont(Font font) {
		initP1App();
		wio.setFont(font);
	}
	public static void setFont(String str) {
		initP1App();
		wio.setFont(str);
	}
	
	
	
/*
 * The getInputScript, setInputScript, getInputStyle, setInputStyle methods
 */
	/**
	 * 
	 * @return the current input script, or null if none exists
	 */
	public static BufferedReader getInputScript() {
		initP1App();
		return wio.getInputScript();
	}
	/**
	 * 
	 * This method sets the input script to the specified buffered reader, overriding any values read from the keyboard.
	 * if you set it null, then it cancels the script and restores keyboard input. 
	 */
	public static void setInputScript(BufferedReader rd) {
		initP1App();
		wio.setInputScript(rd);
	}
	/**
	 * Returns the current style constant for input, which indicates how user input is rendered in the console window.
	 */
	public static int getInputStyle() {
		initP1App();
		return wio.getInputStyle();
	}
	/**
	 * Sets the appearance of user input in the console window 
	 */
	public static void setInputStyle(int style) {
		initP1App();
		wio.setInputStyle(style);
	}
	
	
	
/*
 * The getErrorStyle, setErrorStyle, getExceptionOnError, setExceptionOnError methods
 */
	/**
	 * Returns the current style for the echoing of erroneous input.
	 */
	public static int getErrorStyle() {
		initP1App();
		return wio.getErrorStyle();
	}
	/**
	 * Sets the style for the echoing of erroneous input
	 */
	public static void setErrorStyle(int style) {
		initP1App();
		wio.setErrorStyle(style);
	}
	/**
	 * Returns true if the console throws IOExceptions for invalid input.
	 */
	public static boolean getExceptionOnError() {
		initP1App();
		return wio.getExceptionOnError();
	}
	/**
	 * This method sets whether the console throws IOExceptions for invalid input.  
	 */
	public static void setExceptionOnError(boolean flag) {
		initP1App();
		wio.setExceptionOnError(flag);
	}
	
	
/* Protected static variables */

	protected static JFrame frame = null;
	/**
	 * This stays null until the first static call. Every method here dereferences it only after
	 * initP1App() has run.
	 */
	protected static P1Console wio = null;

}
