package test.com.peltetix;

import junit.framework.TestCase;

/**
 * Base class of the first commit's JUnit 3 tests.
 */
public abstract class BaseTest extends TestCase
{
    public BaseTest(String testName)
    {
        super(testName);
    }
}
