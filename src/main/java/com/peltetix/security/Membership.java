package com.peltetix.security;

import com.peltetix.model.XCMembership;

/**
 * A user's membership in an entity (company, group or shared folder) with a role.
 */
public class Membership extends XCMembership {

}
