package com.peltetix.security;

import com.ralrarex.model.IModel;

/**
 * This class will extend from IModel in order to provide an interface for models that
 * support an owner.  The owner of the model is the user they belong to.  This user can
 * be null if there isn't necessarily an owner.  This will match up with a record in the
 * database that is of type XC_USER and can be loaded as follows:
 * 
 * User owner = (User) ModelFactory.loadItem(ownerID).
 */
public interface SecuredItem extends IModel {

	/**
	 * Retrieves the owner of the this item.  The owner is generally the user who owns the
	 * log in, but in the case of an admin creating a user for another company, then the person
	 * who created the user under that company is the one who owns the new user.
	 * 
	 * @return Long The owner id.
	 */
	public Long getOwnerID();

	/**
	 * Retrieves the company that this item belongs to.  This will be needed to determine
	 * whether this item should be available to a particular user.  For instance, if a customer
	 * account representative is trying to access another company's invoices, then this method
	 * will allow the code to know which company this invoice belongs to.
	 * 
	 * @return Long The company id.
	 */
	public Long getCompanyID();

	/**
	 * Retrieves the user who actually created this item.  This is slightly different from the
	 * owner of an item.  If we are managing groups within a company that are different then
	 * the company's default area, then the same user may own all the items within the company/group.
	 * 
	 * @return Long
	 */
	public Long getCreatedByID();

} // End SecuredItem interface.
