package p1;

import acm.io.IOConsole;

/** 
 * IOConsole extended to support printf overloads.
 */
public class P1Console extends IOConsole {
	public void printf(int ncol, String val) {
		String form = "%";
		// The width is added only when it is nonzero. A negative ncol yields a flag such as "%-5"
		// and left-justifies.
		if (ncol != 0) form += ncol;
		form += "s"; // for string write "s"
		getWriter().printf(form,val);
	}

	public void printf(int ncol, char val) { 
		String form = "%";
		if (ncol != 0) form += ncol; // specific number of characters
		form += "c"; // for character write "c"
		getWriter().printf(form,val);
	}
	
	public void printf(int ncol, long val) {
		String form = "%";
		if (ncol != 0) form += ncol;
		form += "d";
		getWriter().printf(form,val);
	}
	public void printfd(int ncol, int prec, double val) {
		String form = "%";
		if(ncol != 0) form += ncol;
		if(prec >= 0) form += "." + prec;
		form += "f";
		getWriter().printf(form,val);
	}
	
	public void printfe(int ncol, int prec, double val) {
		String form = "%";
		if (ncol != 0) form += ncol;
		if (prec >= 0) form += "." + prec;
		form += "e";
		getWriter().printf(form,val);
	}
	
	/* 
	 * write the object onto the console with the format using the value
	 * format is a String, and value is an array of object.
	 * the format has the same specifications as defined in the Formatter
	 */
	public void printf(String format, Object... vals) {
		// vals goes on as the varargs array itself, not wrapped as a single argument.
		getWriter().printf(format, vals);
	}
	
	/**
	 * An empty line returns '\n'. Longer lines loop with "Retry: " until a line of zero or one
	 * character arrives.
	 */
	public char readChar() {
		while (true) {
			String line = readLine();
			switch (line.length()) {
				case 0:
					return '\n';
				case 1:
					return line.charAt(0);
				default:
					showErrorMessage("Illegal char format");
					print("Retry: ");
					break;
			}
		}
	}
	
	public char readChar(String prompt) {
		print(prompt);
		return readChar();
	}
	




}
