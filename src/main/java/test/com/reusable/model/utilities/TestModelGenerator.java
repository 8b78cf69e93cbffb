/*
 * Checks that ModelGenerator.getGetterSetterName turns each underscore-separated field name into
 * its expected getter/setter stem.
 */
package test.com.reusable.model.utilities;

import com.ralrarex.model.utilities.ModelGenerator;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestModelGenerator extends TestCase {

    public TestModelGenerator(String name) {
        super(name);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public static Test suite() {
        TestSuite suite = new TestSuite(TestModelGenerator.class);
        return suite;
    }

    /**
     * tests and expected are paired by index, so both arrays must stay the same length and order;
     * e.g. "big_long_field_name" must map to "BigLongFieldName" and "mbr_id" to "MbrID".
     */
    public void testFunctionNaming() {
        String[] tests = { "test_id", "member_id", "mbr_id", "folder", "size", "permission", "big_long_field_name", "display_name", "xc_member_id",
                "XC_NETWORK", "TEST_FIELD", "O_FORMAT" };
        String[] expected = { "TestID", "MemberID", "MbrID", "Folder", "Size", "Permission", "BigLongFieldName", "DisplayName", "XCMemberID", "PelteTix",
                "TestField", "OFormat" };

        for (int x = 0; x < tests.length; x++) {
            assertEquals(expected[x], ModelGenerator.getGetterSetterName(tests[x]));
        }
    }

}
