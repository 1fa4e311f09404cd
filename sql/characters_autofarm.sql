-- Auto farm premium service, one row per account; enddate is in milliseconds.
CREATE TABLE IF NOT EXISTS `characters_autofarm` (
  `account_name` VARCHAR(45) NOT NULL,
  `premium_service` TINYINT NOT NULL DEFAULT 0,
  `enddate` BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (`account_name`)
);
