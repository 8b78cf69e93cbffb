-- XCServer seed rows: the look-up rows the jobs read before anything else exists.

-- Roles by access level (security.UserRole, ItemAction, SystemAction): 0 no access, Guest 1, Member 2, Administrator 10.
INSERT INTO xc_role (xc_role_id, access_level, name, short_description) VALUES
  (1, 0, 'No Access', 'No access'),
  (2, 1, 'Guest', 'Read only access'),
  (3, 2, 'Member', 'Read and write access'),
  (4, 10, 'Administrator', 'Full access');

-- Time zones (java.util.TimeZone IDs); common.TimeZone.getDefault() needs the JVM's default zone or one with its offset.
INSERT INTO xc_time_zone (time_zone_code, description) VALUES
  ('UTC', 'Coordinated Universal Time'),
  ('GMT', 'Greenwich Mean Time'),
  ('Etc/UTC', 'Coordinated Universal Time'),
  ('America/New_York', 'Eastern Time (US and Canada)'),
  ('America/Chicago', 'Central Time (US and Canada)'),
  ('America/Denver', 'Mountain Time (US and Canada)'),
  ('America/Phoenix', 'Arizona'),
  ('America/Los_Angeles', 'Pacific Time (US and Canada)'),
  ('America/Anchorage', 'Alaska'),
  ('Pacific/Honolulu', 'Hawaii'),
  ('Europe/London', 'London, Dublin, Lisbon'),
  ('Europe/Berlin', 'Berlin, Paris, Rome, Madrid'),
  ('Europe/Athens', 'Athens, Helsinki, Istanbul'),
  ('Asia/Kolkata', 'India'),
  ('Asia/Shanghai', 'Beijing, Hong Kong, Singapore'),
  ('Asia/Tokyo', 'Tokyo, Seoul'),
  ('Australia/Sydney', 'Sydney, Melbourne');

-- Free/busy types as the connectors name them (FREE, BUSY-TENTATIVE, BUSY, BUSY-UNAVAILABLE).
INSERT INTO xc_free_busy_type (xc_free_busy_type_id, name) VALUES
  (1, 'FREE'),
  (2, 'BUSY-TENTATIVE'),
  (3, 'BUSY'),
  (4, 'BUSY-UNAVAILABLE');

-- File actions the vault records in xc_file_history (FileActionType.getByName).
INSERT INTO xc_file_action_type (name) VALUES
  ('Created'),
  ('Modified'),
  ('Downloaded'),
  ('Checked-Out'),
  ('Checked-In'),
  ('Undo-Check-Out'),
  ('Renamed'),
  ('Moved'),
  ('Copied');

-- States for the credit card address of the ASP purchase pages (asp.State).
INSERT INTO xc_asp_state (code, display_name) VALUES
  ('AL', 'Alabama'),
  ('AK', 'Alaska'),
  ('AZ', 'Arizona'),
  ('AR', 'Arkansas'),
  ('CA', 'California'),
  ('CO', 'Colorado'),
  ('CT', 'Connecticut'),
  ('DE', 'Delaware'),
  ('DC', 'District of Columbia'),
  ('FL', 'Florida'),
  ('GA', 'Georgia'),
  ('HI', 'Hawaii'),
  ('ID', 'Idaho'),
  ('IL', 'Illinois'),
  ('IN', 'Indiana'),
  ('IA', 'Iowa'),
  ('KS', 'Kansas'),
  ('KY', 'Kentucky'),
  ('LA', 'Louisiana'),
  ('ME', 'Maine'),
  ('MD', 'Maryland'),
  ('MA', 'Massachusetts'),
  ('MI', 'Michigan'),
  ('MN', 'Minnesota'),
  ('MS', 'Mississippi'),
  ('MO', 'Missouri'),
  ('MT', 'Montana'),
  ('NE', 'Nebraska'),
  ('NV', 'Nevada'),
  ('NH', 'New Hampshire'),
  ('NJ', 'New Jersey'),
  ('NM', 'New Mexico'),
  ('NY', 'New York'),
  ('NC', 'North Carolina'),
  ('ND', 'North Dakota'),
  ('OH', 'Ohio'),
  ('OK', 'Oklahoma'),
  ('OR', 'Oregon'),
  ('PA', 'Pennsylvania'),
  ('RI', 'Rhode Island'),
  ('SC', 'South Carolina'),
  ('SD', 'South Dakota'),
  ('TN', 'Tennessee'),
  ('TX', 'Texas'),
  ('UT', 'Utah'),
  ('VT', 'Vermont'),
  ('VA', 'Virginia'),
  ('WA', 'Washington'),
  ('WV', 'West Virginia'),
  ('WI', 'Wisconsin'),
  ('WY', 'Wyoming');

-- Purchase options of the ASP purchase pages.
INSERT INTO xc_asp_purchase_option (per_user_cost, purchased_months, title, description, notes) VALUES
  (10.00, 1, 'Monthly', 'One month of service per user', ''),
  (100.00, 12, 'Yearly', 'Twelve months of service per user', '');
