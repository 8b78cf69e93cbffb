-- XCServer schema (MariaDB / MySQL dialect): one table per model class of com.peltetix.model.generated.
-- Columns, types and lengths follow each class's fieldList, fieldTypeList and validate(): Long BIGINT,
-- String VARCHAR(maximum length checked, else TEXT), Timestamp DATETIME, Double DOUBLE; NOT NULL where
-- validate() requires a value; the single primary key is AUTO_INCREMENT (read back by last_insert_id()).

CREATE TABLE xc_asp_admin_user (
  xc_asp_admin_user_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  email_address VARCHAR(32) NOT NULL,
  password VARCHAR(40) NOT NULL,
  first_name VARCHAR(32) NOT NULL,
  last_name VARCHAR(32) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_asp_company (
  xc_asp_company_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_company_user_id BIGINT,
  enabled BIGINT NOT NULL,
  xcconnect_user_limit BIGINT NOT NULL,
  xcvault_user_limit BIGINT NOT NULL,
  access_expiration_date DATETIME,
  evaluating BIGINT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_asp_credit_card (
  xc_asp_credit_card_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_company_user_id BIGINT NOT NULL,
  card_data VARCHAR(128) NOT NULL,
  card_type VARCHAR(32) NOT NULL,
  first_name VARCHAR(32) NOT NULL,
  last_name VARCHAR(32) NOT NULL,
  street_address VARCHAR(64) NOT NULL,
  city VARCHAR(32) NOT NULL,
  state_code VARCHAR(2) NOT NULL,
  postal_code VARCHAR(12) NOT NULL,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_asp_purchase (
  xc_asp_purchase_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_company_user_id BIGINT NOT NULL,
  xc_asp_credit_card_id BIGINT,
  amount DOUBLE NOT NULL,
  transaction_reference_id VARCHAR(32),
  notes VARCHAR(255) NOT NULL,
  auth_code VARCHAR(8),
  was_refunded BIGINT NOT NULL,
  new_expiration_date DATETIME NOT NULL,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_asp_purchase_option (
  xc_asp_purchase_option_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  per_user_cost DOUBLE NOT NULL,
  purchased_months BIGINT NOT NULL,
  title VARCHAR(32) NOT NULL,
  description VARCHAR(128) NOT NULL,
  notes VARCHAR(255) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_asp_state (
  xc_asp_state_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code VARCHAR(2) NOT NULL,
  display_name VARCHAR(32) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_calendar_event (
  xc_calendar_event_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  guid VARCHAR(64) NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  start_date DATETIME NOT NULL,
  end_date DATETIME NOT NULL,
  recurring BIGINT,
  recurring_end_date DATETIME,
  xc_free_busy_type_id BIGINT,
  system_modification_date DATETIME NOT NULL,
  client_modification_date DATETIME NOT NULL,
  deleted_flag BIGINT NOT NULL,
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  created_by_user_id BIGINT NOT NULL,
  last_modified_by_user_id BIGINT NOT NULL,
  last_modified_by_client_instance_id BIGINT,
  item_crc BIGINT,
  item_crc_version BIGINT,
  repopulate_request DATETIME,
  web_version BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_client_guid_map (
  xc_client_guid_map_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_client_instance_id BIGINT NOT NULL,
  xc_entity_user_id BIGINT NOT NULL,
  local_guid VARCHAR(255) NOT NULL,
  server_guid VARCHAR(64) NOT NULL,
  system_modification_date DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_client_session (
  xc_client_session_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  client_instance_guid VARCHAR(64) NOT NULL,
  session_id VARCHAR(35) NOT NULL,
  session_key VARCHAR(132) NOT NULL,
  public_key VARCHAR(190) NOT NULL,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_connector_account (
  xc_connector_account_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_connector_server_id BIGINT NOT NULL,
  username VARCHAR(128) NOT NULL,
  password VARCHAR(128) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_connector_error (
  xc_connector_error_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_connector_account_id BIGINT NOT NULL,
  xc_connector_folder_connection_id BIGINT NOT NULL,
  type_code BIGINT NOT NULL,
  message VARCHAR(255) NOT NULL,
  item_summary VARCHAR(255),
  item_guid VARCHAR(128),
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_connector_folder_connection (
  xc_connector_folder_connection_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_entity_user_id BIGINT NOT NULL,
  xc_connector_account_id BIGINT NOT NULL,
  client_instance_guid VARCHAR(128) NOT NULL,
  folder_entity_guid VARCHAR(128) NOT NULL,
  item_type_code VARCHAR(1) NOT NULL,
  base_url VARCHAR(255) NOT NULL,
  folder_path VARCHAR(255) NOT NULL,
  synch_to BIGINT NOT NULL,
  synch_from BIGINT NOT NULL,
  enabled BIGINT NOT NULL,
  internal_folder_name VARCHAR(128) NOT NULL,
  external_folder_name VARCHAR(128) NOT NULL,
  external_folder_guid VARCHAR(255) NOT NULL,
  external_public_folder BIGINT NOT NULL,
  last_synch_date DATETIME NOT NULL,
  last_synch_result BIGINT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_connector_guid_map (
  xc_connector_guid_map_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_entity_user_id BIGINT NOT NULL,
  xc_connector_account_id BIGINT NOT NULL,
  server_guid VARCHAR(128) NOT NULL,
  local_guid VARCHAR(255) NOT NULL,
  map_on_server BIGINT NOT NULL,
  last_modified DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_connector_server (
  xc_connector_server_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_company_user_id BIGINT NOT NULL,
  display_name VARCHAR(128) NOT NULL,
  xc_time_zone_id BIGINT NOT NULL,
  server_version VARCHAR(16) NOT NULL,
  base_url VARCHAR(255) NOT NULL,
  enabled BIGINT NOT NULL,
  deleted_flag BIGINT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_connect_user_preferences (
  xc_connect_user_preferences_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  workday_start_hour BIGINT NOT NULL,
  workday_end_hour BIGINT NOT NULL,
  availability_start_hour BIGINT NOT NULL,
  availability_end_hour BIGINT NOT NULL,
  availability_user_list VARCHAR(255),
  private_web_available_flag BIGINT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_contact (
  xc_contact_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  guid VARCHAR(64) NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  system_modification_date DATETIME NOT NULL,
  client_modification_date DATETIME NOT NULL,
  deleted_flag BIGINT NOT NULL,
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  created_by_user_id BIGINT NOT NULL,
  last_modified_by_user_id BIGINT NOT NULL,
  last_modified_by_client_instance_id BIGINT,
  item_crc BIGINT,
  item_crc_version BIGINT,
  repopulate_request DATETIME,
  web_version BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_default_client_preferences (
  xc_default_client_preferences_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  server_address VARCHAR(64) NOT NULL,
  xcconnect_port BIGINT,
  browser_port BIGINT,
  asp_default BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_file (
  xc_file_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_folder_id BIGINT NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  xc_file_lock_id BIGINT,
  display_name VARCHAR(128) NOT NULL,
  description VARCHAR(128),
  size BIGINT NOT NULL,
  created_by_user_id BIGINT NOT NULL,
  most_current_file_id BIGINT,
  encrypted BIGINT NOT NULL,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_file_action_type (
  xc_file_action_type_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(16) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_file_history (
  xc_file_history_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_file_id BIGINT NOT NULL,
  xc_file_action_type_id BIGINT NOT NULL,
  performed_by_user_id BIGINT NOT NULL,
  occurrence_date DATETIME NOT NULL,
  description VARCHAR(128) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_file_lock (
  xc_file_lock_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_file_id BIGINT NOT NULL,
  expiration_date DATETIME,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_folder (
  xc_folder_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  parent_folder_id BIGINT NOT NULL,
  display_name VARCHAR(64) NOT NULL,
  description VARCHAR(128),
  created_by_user_id BIGINT NOT NULL,
  globally_public BIGINT NOT NULL,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_free_busy_type (
  xc_free_busy_type_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(16) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_invitation (
  xc_invitation_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  guid VARCHAR(64) NOT NULL,
  public_folder_user_id BIGINT NOT NULL,
  public_role_id BIGINT NOT NULL,
  public_module_type_code VARCHAR(16) NOT NULL,
  personal_folder_user_id BIGINT NOT NULL,
  personal_role_id BIGINT NOT NULL,
  personal_module_type_code VARCHAR(16) NOT NULL,
  created_by_user_id BIGINT NOT NULL,
  email_address VARCHAR(64) NOT NULL,
  first_name VARCHAR(32) NOT NULL,
  last_name VARCHAR(32) NOT NULL,
  status BIGINT NOT NULL,
  date_created DATETIME NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_membership (
  xc_membership_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_entity_user_id BIGINT NOT NULL,
  xc_role_id BIGINT NOT NULL,
  module_type_code VARCHAR(16),
  admin_defined BIGINT,
  nested_user_id BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_pending_synch_item (
  xc_pending_synch_item_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_item_id BIGINT NOT NULL,
  guid VARCHAR(64) NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  xc_user_synch_status_id BIGINT NOT NULL,
  system_modification_date DATETIME NOT NULL,
  client_modification_date DATETIME NOT NULL,
  deleted_flag BIGINT NOT NULL,
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  created_by_user_id BIGINT NOT NULL,
  last_modified_by_user_id BIGINT NOT NULL,
  last_modified_by_client_instance_id BIGINT,
  type_code VARCHAR(1) NOT NULL,
  repopulate_request DATETIME,
  sent_to_client BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_role (
  xc_role_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  access_level BIGINT NOT NULL,
  name VARCHAR(15) NOT NULL,
  short_description VARCHAR(32),
  long_description VARCHAR(255)
) ENGINE=InnoDB;

CREATE TABLE xc_task (
  xc_task_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  guid VARCHAR(64) NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  deleted_flag BIGINT NOT NULL,
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  created_by_user_id BIGINT NOT NULL,
  last_modified_by_user_id BIGINT NOT NULL,
  system_modification_date DATETIME NOT NULL,
  client_modification_date DATETIME NOT NULL,
  last_modified_by_client_instance_id BIGINT,
  item_crc BIGINT,
  item_crc_version BIGINT,
  repopulate_request DATETIME,
  web_version BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_test_table (
  xc_test_table_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  datestamp DATETIME,
  long_value BIGINT,
  boolean_value BIGINT,
  char_value VARCHAR(128),
  `mediumint` BIGINT,
  int_value BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_time_zone (
  xc_time_zone_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  time_zone_code VARCHAR(64) NOT NULL,
  description VARCHAR(64) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_user (
  xc_user_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_company_user_id BIGINT NOT NULL,
  guid VARCHAR(32),
  username VARCHAR(64),
  password VARCHAR(40),
  first_name VARCHAR(32),
  last_name VARCHAR(32),
  user_type_code VARCHAR(1) NOT NULL,
  modules_provisioned VARCHAR(16),
  system_admin BIGINT,
  xc_time_zone_id BIGINT,
  deleted_flag BIGINT NOT NULL,
  ldap_cn VARCHAR(128)
) ENGINE=InnoDB;

CREATE TABLE xc_user_client_instance (
  xc_user_client_instance_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  guid VARCHAR(64) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE xc_user_email_preferences (
  xc_user_email_preferences_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  mail_server VARCHAR(64),
  mail_server_port BIGINT,
  use_authentication BIGINT,
  username VARCHAR(128),
  password VARCHAR(128),
  from_name VARCHAR(64),
  from_address VARCHAR(64),
  asp_default BIGINT
) ENGINE=InnoDB;

CREATE TABLE xc_user_preferences (
  xc_user_preferences_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  show_instructions BIGINT NOT NULL,
  locale_country_code VARCHAR(2),
  locale_language_code VARCHAR(2)
) ENGINE=InnoDB;

CREATE TABLE xc_user_security_preferences (
  xc_user_security_preferences_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  store_password BIGINT NOT NULL,
  encrypt_files BIGINT,
  date_created DATETIME NOT NULL,
  use_ldap BIGINT,
  ldap_server VARCHAR(32),
  ldap_port BIGINT,
  ldap_base_dn VARCHAR(64)
) ENGINE=InnoDB;

CREATE TABLE xc_user_synch_status (
  xc_user_synch_status_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_user_id BIGINT NOT NULL,
  client_instance_guid VARCHAR(64),
  last_synch_date DATETIME,
  last_synch_request_date DATETIME,
  last_transfer_date DATETIME,
  modification_date DATETIME
) ENGINE=InnoDB;

CREATE TABLE xc_web_calendar_event (
  xc_web_calendar_event_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_calendar_event_id BIGINT NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  created_by_user_id BIGINT NOT NULL,
  xc_free_busy_type_id BIGINT,
  guid VARCHAR(64) NOT NULL,
  subject VARCHAR(64),
  start_date DATETIME NOT NULL,
  end_date DATETIME NOT NULL,
  new_start_date DATETIME,
  new_end_date DATETIME,
  recurring_end_date DATETIME,
  all_day_flag BIGINT NOT NULL,
  location VARCHAR(64),
  recurring_flag BIGINT NOT NULL,
  rrule VARCHAR(192),
  modified_instance_flag BIGINT NOT NULL,
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  deleted_flag BIGINT NOT NULL,
  system_modification_date DATETIME
) ENGINE=InnoDB;

CREATE TABLE xc_web_contact (
  xc_web_contact_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_contact_id BIGINT NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  created_by_user_id BIGINT NOT NULL,
  guid VARCHAR(128) NOT NULL,
  first_name VARCHAR(64),
  last_name VARCHAR(64),
  company_name VARCHAR(64),
  email_1 VARCHAR(64),
  email_2 VARCHAR(64),
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  deleted_flag BIGINT NOT NULL,
  system_modification_date DATETIME
) ENGINE=InnoDB;

CREATE TABLE xc_web_task (
  xc_web_task_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  xc_task_id BIGINT NOT NULL,
  xc_user_id BIGINT NOT NULL,
  xc_company_user_id BIGINT NOT NULL,
  created_by_user_id BIGINT NOT NULL,
  guid VARCHAR(128) NOT NULL,
  subject VARCHAR(64),
  due_date DATETIME,
  start_date DATETIME,
  completed_date DATETIME,
  priority BIGINT,
  status VARCHAR(16),
  percent_complete BIGINT,
  private_flag BIGINT NOT NULL,
  marked_private_by_user_id BIGINT,
  deleted_flag BIGINT NOT NULL,
  system_modification_date DATETIME
) ENGINE=InnoDB;

