/**
 * Example of a course program that uses P1App: reads some numbers and prints them
 * and their average as a table.
 */
public class Average extends p1.P1App {

	/**
	 * Asks for a name and some numbers, prints the table and offers to save the console.
	 * @param args not used
	 */
	public static void main(String[] args) {
		// Reading a count of at least 1 keeps the average at the end from dividing by zero.
		initP1App("Average", 500, 400);
		String name = readLine("Your name: ");
		int count = readInt("How many numbers (1-10)? ", 1, 10);
		double[] values = new double[count];
		double sum = 0;
		for (int i = 0; i < count; i++) {
			values[i] = readDouble("Number " + (i + 1) + ": ");
			sum += values[i];
		}
		println();
		// The header widths 4 and 12 match the printf and printfd widths of the rows, so the
		// columns line up.
		printf(4, "#");
		printf(12, "value");
		println();
		for (int i = 0; i < count; i++) {
			printf(4, i + 1);
			printfd(12, 2, values[i]);
			println();
		}
		printf(4, "avg");
		printfd(12, 2, sum / count);
		println();
		println("Thank you, " + name + ".");
		if (readBoolean("Save the console (yes/no)? ", "yes", "no"))
			saveAs();
	}
}
