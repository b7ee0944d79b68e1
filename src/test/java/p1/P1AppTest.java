/*
 * Tests P1App's static console calls under JUnit 4: a test feeds input lines through
 * setInputScript, makes its calls, then reads the whole console text back through save into a
 * StringWriter and compares it with the expected text. The console is shared static state, so each
 * test starts from a clear() run before it. The exception-on-error flag is also shared, so the
 * test that sets it restores it in a finally block.
 */
package p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Tests P1App's jobs through its static calls, with input from scripts and the text read back by save.
 */
public class P1AppTest {

	/** a read that waits for the keyboard fails the test instead of hanging it */
	@Rule
	public Timeout timeout = Timeout.seconds(10);

	@BeforeClass
	public static void useUsNumbers() {
		// The expected texts, such as 3.14 and 1.2e+04, assume the US locale's dot as the decimal
		// separator.
		Locale.setDefault(Locale.US);
	}

	@Before
	public void clearConsole() {
		// Without this, text() would also hold the output of earlier tests.
		P1App.clear();
	}

	private static void script(String lines) {
		// Each script holds just the lines its test reads; one more read would wait for the
		// keyboard until the timeout fails the test.
		P1App.setInputScript(new BufferedReader(new StringReader(lines)));
	}

	private static String text() {
		// The result holds everything shown, prompts and echoed script lines included.
		StringWriter wr = new StringWriter();
		P1App.save(wr);
		return wr.toString();
	}

	@Test
	public void printAndPrintlnWriteEachKind() {
		P1App.print(true);
		P1App.print('c');
		P1App.print(1.5);
		P1App.print(2.5f);
		P1App.print(3);
		P1App.print(4L);
		P1App.print(List.of(5));
		P1App.print("s");
		P1App.println();
		P1App.println(false);
		P1App.println('d');
		P1App.println(0.5);
		P1App.println(0.25f);
		P1App.println(7);
		P1App.println(8L);
		P1App.println(List.of(9));
		P1App.println("t");
		// print adds no separator, so the values run together; the float 2.5f shows as 2.5 and a
		// list as [5].
		assertEquals("truec1.52.534[5]s\nfalse\nd\n0.5\n0.25\n7\n8\n[9]\nt\n", text());
	}

	@Test
	public void printfFamilyFormatsInColumns() {
		P1App.printf(5, "ab");
		P1App.printf(-3, 'x');
		P1App.printf(4, 42L);
		P1App.printf(0, "z");
		P1App.printf("|%s=%d|", "n", 5);
		P1App.printfd(8, 2, 3.14159);
		P1App.printfd(0, -1, 0.5);
		P1App.printfe(10, 1, 12345.0);
		P1App.printfe(0, -1, 1.5);
		// printf(5,"ab") pads on the left to "   ab"; width -3 pads on the right to "x  "; width 0
		// adds nothing; printfd(8,2,3.14159) gives "    3.14"; precision -1 gives six digits, as
		// in "0.500000"; printfe(10,1,12345.0) gives "   1.2e+04".
		assertEquals("   abx    42z|n=5|    3.140.500000   1.2e+041.500000e+00", text());
	}

	@Test
	public void readLineTakesScriptedLinesAndEchoesThem() {
		script("first line\nsecond\n");
		assertEquals("first line", P1App.readLine("? "));
		assertEquals("second", P1App.readLine());
		assertEquals("? first line\nsecond\n", text());
	}

	@Test
	public void readIntRetriesOnBadAndOutOfRangeLines() {
		script("abc\n12\n 3 \n");
		assertEquals(3, P1App.readInt("n? ", 1, 10));
		// The input is trimmed, so " 3 " is taken, yet the line is echoed with its spaces; each
		// retry prompt is "Retry: ".
		assertEquals("n? abc\nIllegal integer format\nRetry: 12\nValue is outside the range [1:10]\nRetry:  3 \n", text());
	}

	@Test
	public void readDoubleRetriesOnBadAndOutOfRangeLines() {
		script("1,5\n-1\n2.5\n");
		assertEquals(2.5, P1App.readDouble(0, 10), 0);
		// With no prompt the text starts with the echoed line; "1,5" is a format error, and the
		// range shows as doubles.
		assertEquals("1,5\nIllegal numeric format\nRetry: -1\nValue is outside the range [0.0:10.0]\nRetry: 2.5\n", text());
	}

	@Test
	public void readBooleanTakesItsLabelsIgnoringCase() {
		script("true\nYES\nNo\n");
		assertTrue(P1App.readBoolean("save? ", "yes", "no"));
		assertFalse(P1App.readBoolean(null, "yes", "no"));
		// "true" is refused because the labels replace it; the null prompt prints nothing before
		// "No".
		assertEquals("save? true\nIllegal boolean format\nRetry: YES\nNo\n", text());
	}

	@Test
	public void readCharTakesOneLetterOrAnEmptyLine() {
		script("\nab\nz\n");
		// An empty line reads as '\n', while two letters are a format error.
		assertEquals('\n', P1App.readChar());
		assertEquals('z', P1App.readChar("c? "));
		assertEquals("\nc? ab\nIllegal char format\nRetry: z\n", text());
	}

	@Test
	public void exceptionOnErrorThrowsInsteadOfRetrying() {
		P1App.setExceptionOnError(true);
		try {
			script("x\n");
			UncheckedIOException e = assertThrows(UncheckedIOException.class, () -> P1App.readInt());
			// The message sits in the cause, the IOException that the unchecked exception wraps.
			assertEquals("Illegal integer format", e.getCause().getMessage());
			script("long\n");
			assertThrows(UncheckedIOException.class, () -> P1App.readChar());
		} finally {
			P1App.setExceptionOnError(false);
		}
	}

	@Test
	public void getReaderReadsTheInputLines() throws IOException {
		script("a\nb c\n");
		BufferedReader rd = P1App.getReader();
		assertEquals("a", rd.readLine());
		assertEquals("b c", rd.readLine());
	}

	@Test
	public void clearCutAndPasteEditTheText() {
		P1App.print("gone");
		P1App.clear();
		assertEquals("", text());
		P1App.print("abc");
		P1App.selectAll();
		P1App.cut();
		assertEquals("", text());
		P1App.paste();
		assertEquals("abc", text());
	}

	@Test
	public void printConsoleDrawsTheLinesOnPagesAndEndsTheJob() {
		P1App.println("one\ntwo\nthree\nfour");
		// A 30-pixel page is too short for all four lines, so the job must ask for more than one
		// page.
		BufferedImage image = new BufferedImage(200, 30, BufferedImage.TYPE_INT_RGB);
		int[] pages = {0};
		boolean[] ended = {false};
		P1App.printConsole(new PrintJob() {
			public Graphics getGraphics() {
				pages[0]++;
				return image.getGraphics();
			}

			public Dimension getPageDimension() {
				return new Dimension(image.getWidth(), image.getHeight());
			}

			public int getPageResolution() {
				return 72;
			}

			public boolean lastPageFirst() {
				return false;
			}

			public void end() {
				ended[0] = true;
			}
		});
		assertTrue(pages[0] > 1);
		assertTrue(ended[0]);
		boolean drawn = false;
		// The image starts opaque black, so any other pixel shows that text was drawn.
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				drawn |= image.getRGB(x, y) != 0xff000000;
		assertTrue(drawn);
	}
}
