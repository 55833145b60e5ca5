-- Host stand-in: the host platform's tables and columns that the project's code uses, in their plainest form.
-- Run (with the project's custom-schema.sql after it) when a database is opened. A later area that needs more
-- columns on a table made here adds them with ALTER TABLE ... ADD COLUMN IF NOT EXISTS in its own section.

-- base data: persons and their credentials and contacts (passports export)
CREATE TABLE IF NOT EXISTS T_BD_Person (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255), FName_l3 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_HR_CredentialsType (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_HR_PersonCredentialsType (FID VARCHAR(44) PRIMARY KEY, FPersonID VARCHAR(44), FCredentialsTypeID VARCHAR(44), FCredentialsTypeNO VARCHAR(80));
CREATE TABLE IF NOT EXISTS T_HR_PersonContactMethod (FID VARCHAR(44) PRIMARY KEY, FPersonID VARCHAR(44), FEmail VARCHAR(255));
