/*
 * Stand-in for the ACM library's console (acm.io.IOConsole), which no package registry serves.
 * Written from what p1.P1App and p1.P1Console call, not from the ACM library's source:
 * a text pane in a scroll pane that prints, reads typed or scripted lines, saves and prints its text.
 */
package acm.io;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * A console panel: output is appended to its text, input lines are typed after a prompt
 * or taken from an input script.
 */
public class IOConsole extends JPanel {

	private JTextPane text;
	private StyledDocument doc;
	private Color inputColor = Color.BLUE;
	private Color errorColor = Color.RED;
	private int inputStyle = Font.BOLD;
	private int errorStyle = Font.BOLD;
	private boolean exceptionOnError = false;
	private BufferedReader inputScript = null;
	private File file = null;
	private PrintWriter writer = null;
	private BufferedReader reader = null;
	/* offset in the text where the line being typed starts, -1 while no line is read from the keyboard */
	private volatile int inputStart = -1;
	/* true while the program, not the user, changes the text: the user types only while a line is read */
	private boolean programEdit = false;
	private final LinkedBlockingQueue<String> typedLines = new LinkedBlockingQueue<>();

	/**
	 * Creates an empty console.
	 */
	public IOConsole() {
		super(new BorderLayout());
		text = new JTextPane();
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		doc = text.getStyledDocument();
		((AbstractDocument) doc).setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int offs, String str, AttributeSet attrs) throws BadLocationException {
				replace(fb, offs, 0, str, attrs);
			}

			@Override
			public void remove(FilterBypass fb, int offs, int len) throws BadLocationException {
				if (inputStart < 0 ? programEdit : offs >= inputStart)
					fb.remove(offs, len);
			}

			@Override
			public void replace(FilterBypass fb, int offs, int len, String str, AttributeSet attrs) throws BadLocationException {
				if (inputStart < 0) {
					if (programEdit)
						fb.replace(offs, len, str, attrs);
					return;
				}
				if (offs < inputStart)
					return; // the text before the input line stays as it is
				int end = str == null ? -1 : str.indexOf('\n');
				fb.replace(offs, len, end < 0 ? str : str.substring(0, end), attributes(inputColor, inputStyle));
				if (end >= 0) { // Enter: the typed line is done
					String line = doc.getText(inputStart, doc.getLength() - inputStart);
					fb.insertString(doc.getLength(), "\n", attributes(inputColor, inputStyle));
					inputStart = -1;
					typedLines.add(line);
				}
			}
		});
		add(new JScrollPane(text), BorderLayout.CENTER);
	}

	/* Output */

	/**
	 * Writes the value's text to the console.
	 * @param value the value
	 */
	public void print(Object value) {
		append(String.valueOf(value), null);
	}

	/**
	 * Writes the value's text to the console, followed by a new line.
	 * @param value the value
	 */
	public void println(Object value) {
		append(value + "\n", null);
	}

	/**
	 * Writes a new line to the console.
	 */
	public void println() {
		append("\n", null);
	}

	/**
	 * @return a writer whose text shows in the console at once, without a flush
	 */
	public PrintWriter getWriter() {
		if (writer == null) {
			writer = new PrintWriter(new Writer() {
				@Override
				public void write(char[] buf, int off, int len) {
					print(new String(buf, off, len));
				}

				@Override
				public void flush() {
				}

				@Override
				public void close() {
				}
			});
		}
		return writer;
	}

	/**
	 * Shows the message on a line of its own in the error colour and style, or throws it
	 * while exception-on-error is set.
	 * @param msg the message
	 * @throws UncheckedIOException around an IOException with msg, while exception-on-error is set
	 */
	public void showErrorMessage(String msg) {
		if (exceptionOnError)
			throw new UncheckedIOException(new IOException(msg));
		String all = getText();
		String start = all.isEmpty() || all.endsWith("\n") ? "" : "\n";
		append(start + msg + "\n", attributes(errorColor, errorStyle));
	}

	/**
	 * @return whether errors in input throw exceptions instead of showing a message
	 */
	public boolean getExceptionOnError() {
		return exceptionOnError;
	}

	/**
	 * @param flag whether errors in input throw exceptions instead of showing a message
	 */
	public void setExceptionOnError(boolean flag) {
		exceptionOnError = flag;
	}

	/* Input */

	/**
	 * Reads a line from the input script or, without one, from the keyboard.
	 * @return the line, without its newline
	 */
	public String readLine() {
		return readLine(null);
	}

	/**
	 * Prints the prompt, then reads a line from the input script or, without one, from the keyboard.
	 * The calling thread waits until the user presses Enter.
	 * @param prompt the prompt, or null for none
	 * @return the line, without its newline
	 */
	public String readLine(String prompt) {
		if (prompt != null)
			print(prompt);
		if (inputScript != null) {
			String line;
			try {
				line = inputScript.readLine();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			if (line != null) {
				append(line + "\n", attributes(inputColor, inputStyle));
				return line;
			}
			inputScript = null; // the script is over: the keyboard takes over
		}
		onEventThread(() -> {
			inputStart = doc.getLength();
			text.setCaretPosition(inputStart);
		});
		try {
			return typedLines.take();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new UncheckedIOException(new InterruptedIOException());
		}
	}

	/**
	 * @return an integer read from the console
	 */
	public int readInt() {
		return readInt(null);
	}

	/**
	 * @param low the least value taken
	 * @param high the greatest value taken
	 * @return an integer between low and high read from the console
	 */
	public int readInt(int low, int high) {
		return readInt(null, low, high);
	}

	/**
	 * @param prompt the prompt, or null for none
	 * @return an integer read from the console
	 */
	public int readInt(String prompt) {
		return readInt(prompt, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Reads an integer, asking again until a line holds one between low and high.
	 * @param prompt the prompt, or null for none
	 * @param low the least value taken
	 * @param high the greatest value taken
	 * @return the integer
	 */
	public int readInt(String prompt, int low, int high) {
		return readValue(prompt, "Illegal integer format", Integer::valueOf,
				n -> n >= low && n <= high, "[" + low + ":" + high + "]");
	}

	/**
	 * @return a number read from the console
	 */
	public double readDouble() {
		return readDouble(null);
	}

	/**
	 * @param low the least value taken
	 * @param high the greatest value taken
	 * @return a number between low and high read from the console
	 */
	public double readDouble(double low, double high) {
		return readDouble(null, low, high);
	}

	/**
	 * @param prompt the prompt, or null for none
	 * @return a number read from the console
	 */
	public double readDouble(String prompt) {
		return readDouble(prompt, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
	}

	/**
	 * Reads a number, asking again until a line holds one between low and high.
	 * @param prompt the prompt, or null for none
	 * @param low the least value taken
	 * @param high the greatest value taken
	 * @return the number
	 */
	public double readDouble(String prompt, double low, double high) {
		return readValue(prompt, "Illegal numeric format", Double::valueOf,
				x -> x >= low && x <= high, "[" + low + ":" + high + "]");
	}

	/**
	 * @return true or false, read from the console as "true" or "false"
	 */
	public boolean readBoolean() {
		return readBoolean(null);
	}

	/**
	 * @param prompt the prompt, or null for none
	 * @return true or false, read from the console as "true" or "false"
	 */
	public boolean readBoolean(String prompt) {
		return readBoolean(prompt, "true", "false");
	}

	/**
	 * Reads a boolean, asking again until a line is one of the labels, case ignored.
	 * @param prompt the prompt, or null for none
	 * @param trueLabel the line that gives true
	 * @param falseLabel the line that gives false
	 * @return true or false
	 */
	public boolean readBoolean(String prompt, String trueLabel, String falseLabel) {
		return readValue(prompt, "Illegal boolean format",
				s -> s.equalsIgnoreCase(trueLabel) ? Boolean.TRUE : s.equalsIgnoreCase(falseLabel) ? Boolean.FALSE : null,
				b -> true, "");
	}

	/* reads lines until one parses (a null or a NumberFormatException: it doesn't) and is in range */
	private <T> T readValue(String prompt, String formatError, Function<String, T> parse, Predicate<T> inRange, String range) {
		String line = readLine(prompt);
		while (true) {
			T value = null;
			try {
				value = parse.apply(line.trim());
			} catch (NumberFormatException e) {
				// shown below as a format error
			}
			if (value == null)
				showErrorMessage(formatError);
			else if (!inRange.test(value))
				showErrorMessage("Value is outside the range " + range);
			else
				return value;
			line = readLine("Retry: ");
		}
	}

	/**
	 * @return a reader whose lines are the console's input lines, each read as readLine reads it
	 */
	public BufferedReader getReader() {
		if (reader == null) {
			reader = new BufferedReader(new Reader() {
				private String rest = "";

				@Override
				public int read(char[] buf, int off, int len) {
					if (rest.isEmpty())
						rest = readLine() + "\n";
					int n = Math.min(len, rest.length());
					rest.getChars(0, n, buf, off);
					rest = rest.substring(n);
					return n;
				}

				@Override
				public void close() {
				}
			});
		}
		return reader;
	}

	/**
	 * @return the input script, or null while input comes from the keyboard
	 */
	public BufferedReader getInputScript() {
		return inputScript;
	}

	/**
	 * @param rd the input script that lines are read from, or null for the keyboard
	 */
	public void setInputScript(BufferedReader rd) {
		inputScript = rd;
	}

	/**
	 * Asks for a text file in a dialog and makes it the input script; cancel changes nothing.
	 */
	public void script() {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		try {
			setInputScript(new BufferedReader(new FileReader(chooser.getSelectedFile())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/* Editing */

	/**
	 * Removes all text; the next output starts at line 1.
	 */
	public void clear() {
		onEventThread(() -> text.setText(""));
	}

	/**
	 * Copies the selected text to the clipboard.
	 */
	public void copy() {
		onEventThread(text::copy);
	}

	/**
	 * Copies the selected text to the clipboard and removes it.
	 */
	public void cut() {
		onEventThread(text::cut);
	}

	/**
	 * Replaces the selected text by the clipboard's text.
	 */
	public void paste() {
		onEventThread(text::paste);
	}

	/**
	 * Selects all the text.
	 */
	public void selectAll() {
		onEventThread(text::selectAll);
	}

	/* Appearance */

	/**
	 * @return the colour of input text
	 */
	public Color getInputColor() {
		return inputColor;
	}

	/**
	 * @param color the colour of input text from now on
	 */
	public void setInputColor(Color color) {
		inputColor = color;
	}

	/**
	 * @return the colour of error messages
	 */
	public Color getErrorColor() {
		return errorColor;
	}

	/**
	 * @param color the colour of error messages from now on
	 */
	public void setErrorColor(Color color) {
		errorColor = color;
	}

	/**
	 * @return the Font style (PLAIN, BOLD, ITALIC or BOLD|ITALIC) of input text
	 */
	public int getInputStyle() {
		return inputStyle;
	}

	/**
	 * @param style the Font style (PLAIN, BOLD, ITALIC or BOLD|ITALIC) of input text from now on
	 */
	public void setInputStyle(int style) {
		inputStyle = style;
	}

	/**
	 * @return the Font style (PLAIN, BOLD, ITALIC or BOLD|ITALIC) of error messages
	 */
	public int getErrorStyle() {
		return errorStyle;
	}

	/**
	 * @param style the Font style (PLAIN, BOLD, ITALIC or BOLD|ITALIC) of error messages from now on
	 */
	public void setErrorStyle(int style) {
		errorStyle = style;
	}

	/**
	 * @param color the colour of output text
	 */
	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		if (text != null)
			text.setForeground(color);
	}

	/**
	 * @param color the console's background colour
	 */
	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		if (text != null)
			text.setBackground(color);
	}

	/**
	 * @param font the font of the console's text
	 */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		if (text != null)
			text.setFont(font);
	}

	/**
	 * @param str the font of the console's text, such as "Monospaced-BOLD-14", as Font.decode reads it
	 */
	public void setFont(String str) {
		setFont(Font.decode(str));
	}

	/**
	 * Puts the keyboard focus into the console's text.
	 */
	@Override
	public void requestFocus() {
		text.requestFocus();
	}

	/* Saving and printing */

	/**
	 * Writes the console's text to the file last saved to, or asks for one first.
	 */
	public void save() {
		if (file == null) {
			saveAs();
			return;
		}
		try (Writer wr = new FileWriter(file)) {
			save(wr);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes the console's text to the writer and flushes it.
	 * @param wr the writer
	 */
	public void save(Writer wr) {
		try {
			wr.write(getText());
			wr.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Asks for a file in a dialog and writes the console's text to it; cancel changes nothing.
	 */
	public void saveAs() {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		file = chooser.getSelectedFile();
		save();
	}

	/**
	 * Asks for a print job and prints the console's text on it; nothing is printed without one.
	 */
	public void printConsole() {
		PrintJob pj = Toolkit.getDefaultToolkit().getPrintJob(JOptionPane.getFrameForComponent(this), "Console", null);
		if (pj != null)
			printConsole(pj);
	}

	/**
	 * Draws the console's lines in its font on the pages of the print job, then ends it.
	 * @param pj the print job
	 */
	public void printConsole(PrintJob pj) {
		FontMetrics fm = getFontMetrics(text.getFont());
		int height = pj.getPageDimension().height;
		Graphics g = null;
		int y = 0;
		for (String line : getText().split("\n")) {
			if (g == null || y + fm.getDescent() > height) { // a new page
				if (g != null)
					g.dispose();
				g = pj.getGraphics();
				g.setFont(text.getFont());
				y = fm.getAscent();
			}
			g.drawString(line, 0, y);
			y += fm.getHeight();
		}
		g.dispose();
		pj.end();
	}

	/* the console's whole text */
	private String getText() {
		try {
			return doc.getText(0, doc.getLength());
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	/* appends str at the end of the text; attrs null for output in the foreground colour */
	private void append(String str, AttributeSet attrs) {
		onEventThread(() -> {
			try {
				doc.insertString(doc.getLength(), str, attrs);
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			}
			text.setCaretPosition(doc.getLength());
		});
	}

	private static AttributeSet attributes(Color color, int style) {
		SimpleAttributeSet attrs = new SimpleAttributeSet();
		StyleConstants.setForeground(attrs, color);
		StyleConstants.setBold(attrs, (style & Font.BOLD) != 0);
		StyleConstants.setItalic(attrs, (style & Font.ITALIC) != 0);
		return attrs;
	}

	/* runs r on the event thread as the program's edit, and waits for it */
	private void onEventThread(Runnable r) {
		Runnable edit = () -> {
			programEdit = true;
			try {
				r.run();
			} finally {
				programEdit = false;
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			edit.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(edit);
		} catch (InterruptedException | InvocationTargetException e) {
			throw new IllegalStateException(e);
		}
	}
}
