/*
 * Builds one multiple-choice arithmetic question. The constructor picks an operation and operand
 * sizes from the level and from variant modulo a per-level count, then hands them to a make*
 * helper. Every helper returns six strings in one order: the first text line, the expression
 * ending in " = ", the correct answer, then three distractors. The sum, difference, signed-sum and
 * quotient helpers take their distractors from the answer plus or minus one to three. The product
 * helpers nudge operands instead and pass the results through buildChoices, which drops duplicates
 * and the answer itself.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class ArithmeticQuiz extends QuizScreen
{
	protected ArithmeticQuiz(int level, Session game, int questionId, int variant)
	{
		super(level, game, questionId, variant);

		final String[] strings;

		// Higher levels use larger operands and more operations: single-digit sums and
		// differences, then two- and three-digit terms, products, exact quotients, bracketed
		// expressions with a randomly signed term, and a three-factor product.
		switch (this.level)
		{
			case 0 :
			{
				// variant % 3 picks one of three forms, so consecutive variants cycle through
				// them. Later levels use their own modulus, which matches their number of cases.
				switch (variant % 3)
				{
					case 0 :
						strings = makeSum(Util.nextInt(9) + 1, Util.nextInt(9) + 1);
						break;
					case 1 :
						strings = makeDifference(Util.nextInt(9) + 1, Util.nextInt(9) + 1);
						break;
					default :
						strings = makeSum(randomTwoDigit(), Util.nextInt(9) + 1);
						break;
				}

				break;
			}
			case 1 :
			{
				switch (variant % 3)
				{
					case 0 :
						strings = makeDifference(randomTwoDigit(), Util.nextInt(9) + 1);
						break;
					case 1 :
					{
						strings = makeProduct(Util.nextInt(8) + 2, Util.nextInt(8) + 2);

						break;
					}
					default :
						strings = makeSignedSum(Util.nextInt(9) + 1,
								Util.nextInt(9) + 1, Util.nextInt(9) + 1);

						break;
				}

				break;
			}
			case 2 :
			{
				switch (variant % 5)
				{
					case 0 :
						strings = makeSum(randomThreeDigit(), Util.nextInt(9) + 1);
						break;
					case 1 :
						strings = makeDifference(randomThreeDigit(), Util.nextInt(9) + 1);
						break;
					case 2 :
					{
						strings = makeProduct(10 + Util.nextInt(3), Util.nextInt(8) + 2);

						break;
					}
					case 3 :
					{
						// a and b are redrawn until their product is at most 50. Dividing c by b
						// then gives back a exactly; for example, a = 6 and b = 7 show "42 / 7 = "
						// with answer 6.
						int a, b;
						int c;

						do
						{
							a = Util.nextInt(8) + 2;
							b = Util.nextInt(8) + 2;
							c = a * b;
						} while (c > 50);

						strings = makeQuotient(c, b);

						break;
					}
					default :
						strings = makeSignedSum(randomTwoDigit(),
								Util.nextInt(9) + 1, Util.nextInt(9) + 1);

						break;
				}

				break;
			}
			case 3 :
			{
				switch (variant % 4)
				{
					case 0 :
						strings = makeSum(randomTwoDigit(), randomTwoDigit());
						break;
					case 1 :
						strings = makeDifference(randomTwoDigit(), randomTwoDigit());
						break;
					case 2 :
					{
						strings = makeProduct(10 + Util.nextInt(3), 10 + Util.nextInt(3));

						break;
					}
					default :
						strings = makeSignedSum(randomTwoDigit(), randomTwoDigit(), randomTwoDigit());
						break;
				}

				break;
			}
			case 4 :
			{
				switch (variant % 5)
				{
					case 0 :
						strings = makeSum(randomThreeDigit(), randomTwoDigit());
						break;
					case 1 :
						strings = makeDifference(randomThreeDigit(), randomTwoDigit());
						break;
					case 2 :
					{
						strings = makeProduct(randomTeen(), Util.nextInt(8) + 2);

						break;
					}
					case 3 :
					{
						// The dividend is built as a * b, so the quotient is an exact integer.
						// Unlike the level 2 form, the product is not capped.
						final int a = Util.nextInt(8) + 2;
						final int b = Util.nextInt(8) + 2;

						strings = makeQuotient(a * b, b);

						break;
					}
					default :
						strings = makeSignedSum(randomThreeDigit(), randomTwoDigit(), Util.nextInt(9) + 1);

						break;
				}

				break;
			}
			case 5 :
			{
				switch (variant % 5)
				{
					case 0 :
						strings = makeSum(randomThreeDigit(), randomThreeDigit());
						break;
					case 1 :
						strings = makeDifference(randomThreeDigit(), randomThreeDigit());
						break;
					case 2 :
					{
						strings = makeProduct(randomTeen(), 10 + Util.nextInt(3));

						break;
					}
					case 3 :
						strings = makeSignedSum(randomThreeDigit(), randomTwoDigit(), randomTwoDigit());
						break;
					default :
						strings = makeMixedProduct(Util.nextInt(9) + 1,
								Util.nextInt(9) + 1,
								Util.nextInt(8) + 2);
						break;
				}

				break;
			}
			case 6 :
			{
				switch (variant % 6)
				{
					case 0 :
					{
						strings = makeProduct(randomThreeDigit(), Util.nextInt(8) + 2);

						break;
					}
					case 1 :
					{
						// The dividend is a two-digit number times a small factor, so the answer
						// is that two-digit number; for example, 37 and 4 show "148 / 4 = " with
						// answer 37.
						final int a = randomTwoDigit();
						final int b = Util.nextInt(8) + 2;

						strings = makeQuotient(a * b, b);

						break;
					}
					case 2 :
						strings = makeSignedSum(randomThreeDigit(), randomTwoDigit(), randomThreeDigit());
						break;
					case 3 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								Util.nextInt(8) + 2, Util.nextInt(9) + 1);

						break;
					}
					case 4 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								Util.nextInt(8) + 2, randomTwoDigit());

						break;
					}
					default :
					{
						final String[] options;
						int a, b, c;

						// Three equal factors leave only two distinct variations, so they are
						// redrawn.
						do
						{
							a = Util.nextInt(8) + 2;
							b = Util.nextInt(8) + 2;
							c = Util.nextInt(8) + 2;
						} while (a == b && b == c);

						final int result = a * b * c;

						// Each variation moves one factor by one. Every factor is at least 2, so
						// no variation equals result. Equal variations, such as when a equals b,
						// collapse in buildChoices, and at least four remain.
						final int[] variations =
						{
							(a + 1) * b * c,
							(a - 1) * b * c,
							a * (b + 1) * c,
							a * (b - 1) * c,
							a * b * (c + 1),
							a * b * (c - 1),
						};

						// buildChoices returns at least four distinct distractors. After
						// shuffling, only the first three are shown.
						Util.shuffle(options = buildChoices(
								result, variations));

						// Built inline in the same six-string layout that the make* helpers
						// return.
						strings = new String[]
						{
							Data.strings[0],
							"(" + a + " * " + b + ") * " + c + " = ",
							"" + result,
							options[0], options[1], options[2]
						};

						break;
					}
				}

				break;
			}
			case 7 :
			{
				switch (variant % 6)
				{
					case 0 :
						strings = makeProduct(randomTeen(), randomTeen());
						break;
					case 1 :
					{
						int a, b;

						// The pair is redrawn until the dividend is at least 100.
						do
						{
							a = randomTwoDigit();
							b = Util.nextInt(8) + 2;
						} while ((a * b) < 100);

						strings = makeQuotient(a * b, b);

						break;
					}
					case 2 :
						strings = makeSignedSum(randomThreeDigit(), randomThreeDigit(), randomThreeDigit());
						break;
					case 3 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								10 + Util.nextInt(3), Util.nextInt(9) + 1);

						break;
					}
					case 4 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								10 + Util.nextInt(3), randomTwoDigit());

						break;
					}
					default :
						strings = makeMixedProduct(Util.nextInt(9) + 1,
								Util.nextInt(9) + 1, randomTwoDigit());
						break;
				}

				break;
			}
			case 8 :
			{
				switch (variant % 4)
				{
					case 0 :
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								Util.nextInt(8) + 2, Util.nextInt(9) + 1);

						break;
					case 1 :
					{
						strings = makeProductWithTerm(randomTeen(),
								Util.nextInt(8) + 2, Util.nextInt(9) + 1);

						break;
					}
					case 2 :
					{
						strings = makeMixedProduct(Util.nextInt(9) + 1,
								Util.nextInt(9) + 1, randomTeen());

						break;
					}
					default :
					{
						strings = makeMixedProduct(randomTwoDigit(),
								Util.nextInt(9) + 1, randomTeen());

						break;
					}
				}

				break;
			}
			case 9 :
			{
				switch (variant % 5)
				{
					case 0 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								10 + Util.nextInt(3), randomThreeDigit());

						break;
					}
					case 1 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								randomTwoDigit(), randomThreeDigit());

						break;
					}
					case 2 :
					{
						strings = makeProductWithTerm(10 + Util.nextInt(3),
								randomTwoDigit(), randomThreeDigit());

						break;
					}
					default :
					{
						int dividend;
						int a, b;

						// Both factors start at 10 and are redrawn until the product is at most
						// 1000, so dividend / b returns a. For example, a = 25 and b = 40 show
						// "1000 / 40 = " with answer 25.
						do
						{
							a = Util.nextInt(50) + 10;
							b = Util.nextInt(50) + 10;
							dividend = a * b;
						} while (dividend > 1000);

						strings = makeQuotient(dividend, b);

						break;
					}
				}

				break;
			}
			default :
				strings = null;
		}

		// strings[0] and strings[1] become the two displayed lines. The answer and distractors
		// start at index 2.
		line1 = strings[0];
		line2 = strings[1];

		// Copies options.length strings starting at the correct answer, so options[0] holds the
		// answer when init runs.
		System.arraycopy(strings, 2, options, 0, options.length);

		init();
	}

	/**
	 * term2 gets a random sign, so the bracketed sum can be zero or negative. For example, 3 and 7
	 * with mult 5 can show "(3 - 7) * 5 = " and expect -20. signedTerm2 is never zero because callers
	 * pass term2 of at least 1, so the operator shown always matches.
	 */
	private String[] makeMixedProduct(final int term1, final int term2, final int mult)
	{
		final String[] options;
		final int signedTerm2 = Util.nextInt(2) == 0 ? term2 : -term2;
		final int sum = term1 + signedTerm2;
		final int result = sum * mult;
		// Distractors shift the bracketed sum by one or two, or change the multiplier by one. When
		// sum is 0, both multiplier variations equal the result 0 and are dropped, which leaves
		// -2*mult, -mult, mult and 2*mult.
		final int[] variations =
			{
				(sum - 2) * mult, (sum - 1) * mult, (sum + 1) * mult,
				(sum + 2) * mult, sum * (mult - 1), sum * (mult + 1),
			};

		Util.shuffle(options = buildChoices(result, variations));

		return new String[]
			{
				Data.strings[0], "(" + term1 + (signedTerm2 > 0 ? " + " : " - ") + term2 + ") * " + mult + " = ", "" + result,
					options[0], options[1], options[2]
			};
	}

	/**
	 * term3 is added or subtracted at random, and the operator shown and the variations follow
	 * that choice. For example, 11, 4, 7 subtracted shows "(11 * 4) - 7 = " with answer 37.
	 */
	private String[] makeProductWithTerm(final int term1, final int term2, final int term3)
	{
		final String[] options;
		final int signedTerm3 = Util.nextInt(2) == 0 ? term3 : -term3;
		final int result = (term1 * term2) + signedTerm3;
		// The first four variations change one factor by one, and the last two shift the total by
		// one, so those two always differ from result. When term1 equals term2, the factor
		// variations pair up; for example, 11 and 11 give 132 twice and 110 twice, which still
		// leaves four distinct values.
		final int[] variations =
			{
				((term1 + 1) * term2) + signedTerm3, ((term1 - 1) * term2) + signedTerm3,
				(term1 * (term2 + 1)) + signedTerm3, (term1 * (term2 - 1)) + signedTerm3,
				(term1 * term2) + signedTerm3 + 1, (term1 * term2) + signedTerm3 - 1
			};

		Util.shuffle(options = buildChoices(result, variations));

		return new String[]
		{
			Data.strings[0],
			"(" + term1 + " * " + term2 + ")" + (signedTerm3 > 0 ? " + " : " - ") + term3 + " = ",
			"" + result,
			options[0], options[1], options[2]
		};
	}

	private static String[] makeDifference(final int term1, final int term2)
	{
		final String[] options;
		final int result = term1 - term2;

		// The six offsets of 1 to 3 either way are distinct and never equal the answer, so no
		// deduplication is needed. Results can be negative; for example, 3 - 8 gives -5 with
		// candidates from -8 to -2.
		Util.shuffle(options = new String[]
		{
			"" + (result - 3), "" + (result - 2), "" + (result - 1),
			"" + (result + 1), "" + (result + 2), "" + (result + 3)
		});

		return new String[]
		{
			Data.strings[0], "" + term1 + " - " + term2 + " = ", "" + result, options[0], options[1], options[2]
		};
	}

	private static String[] makeSignedSum(final int term1, final int term2, final int term3)
	{
		final String[] options;
		// term2 and term3 are each negated when Util.nextInt(2) is non-zero. The text prints them
		// unsigned behind a matching operator; for example, 40, 5 and 9 with both negated show
		// "(40 - 5) - 9 = " and expect 26.
		final int signedTerm2 = Util.nextInt(2) == 0 ? term2 : -term2;
		final int signedTerm3 = Util.nextInt(2) == 0 ? term3 : -term3;
		final int result = term1 + signedTerm2 + signedTerm3;

		// Uses the same plus-or-minus 1 to 3 distractor scheme as makeDifference.
		Util.shuffle(options = new String[]
		{
			"" + (result - 3), "" + (result - 2), "" + (result - 1),
			"" + (result + 1), "" + (result + 2), "" + (result + 3)
		});

		return new String[]
		{
			Data.strings[0], "(" + term1 + (signedTerm2 > 0 ? " + " : " - ") + term2 + ")" + (signedTerm3 > 0 ? " + " : " - ") + term3 + " = ",
				"" + result, options[0], options[1], options[2]
		};
	}

	private static String[] makeSum(final int term1, final int term2)
	{
		final String[] options;
		final int result = term1 + term2;

		// Uses the same plus-or-minus 1 to 3 scheme as makeDifference; the first three shuffled
		// values are shown.
		Util.shuffle(options = new String[]
		{
			"" + (result - 3), "" + (result - 2), "" + (result - 1),
			"" + (result + 1), "" + (result + 2), "" + (result + 3)
		});

		return new String[]
		{
			Data.strings[0], "" + term1 + " + " + term2 + " = ", "" + result, options[0], options[1], options[2]
		};
	}

	/**
	 * Each distractor changes one operand by a small step, and when term1 is 2 the first variation is
	 * 0. buildChoices drops any variation equal to the product.
	 */
	private String[] makeProduct(final int term1, final int term2)
	{
		final String[] options;
		final int result = term1 * term2;
		// For example, 3 * 4 gives the variations 4, 8, 16, 20, 9 and 15, none of which equals 12.
		final int[] variations =
		{
			(term1 - 2) * term2, (term1 - 1) * term2, (term1 + 1) * term2, (term1 + 2) * term2,
			term1 * (term2 - 1), term1 * (term2 + 1),
		};

		Util.shuffle(options = buildChoices(result, variations));

		return new String[]
		{
			Data.strings[0], "" + term1 + " * " + term2 + " = ", "" + result, options[0], options[1], options[2]
		};
	}

	private static String[] makeQuotient(final int term1, final int term2)
	{
		final String[] options;
		// Every caller passes a product that has term2 as a factor, so this integer division is
		// exact.
		final int result = term1 / term2;

		Util.shuffle(options = new String[]
		{
			"" + (result - 3), "" + (result - 2), "" + (result - 1),
			"" + (result + 1), "" + (result + 2), "" + (result + 3)
		});

		return new String[]
		{
			Data.strings[0], "" + term1 + " / " + term2 + " = ", "" + result, options[0], options[1], options[2]
		};
	}

	private static int randomTwoDigit()
	{
		// Gives 10 to 99 as long as Util.nextInt(n) returns 0 to n-1. On the same terms,
		// randomTeen gives 13 to 20 and randomThreeDigit gives 100 to 999.
		return 10 + Util.nextInt(90);
	}

	private static int randomTeen()
	{
		return 13 + Util.nextInt(8);
	}

	private static int randomThreeDigit()
	{
		return 100 + Util.nextInt(900);
	}

	private static String[] buildChoices(int result, int[] variations)
	{
		// Using values as Hashtable keys collapses equal variations into one entry.
		final Hashtable options = new Hashtable();

		options.put(new Integer(result), new Integer(result));

		for (int i = 0; i < variations.length; ++i)
			options.put(new Integer(variations[i]), new Integer(variations[i]));

		// result is removed after every variation has been added, which also drops any variation
		// equal to the answer.
		options.remove(new Integer(result));

		// Three distractors are shown, and this throws when fewer than four distinct ones remain.
		if (options.size() < 4)
			throw new RuntimeException("Not enough results");

		final String[] results = new String[options.size()];

		int i = 0;

		// Key order follows hashing, not value order, and callers shuffle the array afterwards.
		for (Enumeration it = options.keys(); it.hasMoreElements();)
			results[i++] = it.nextElement().toString();

		return results;
	}
}
