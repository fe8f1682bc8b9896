-- The table that the update check reads: one row a plug-in, found by its name.
CREATE TABLE IF NOT EXISTS plugin (
    name VARCHAR(64) NOT NULL PRIMARY KEY,
    version INT NOT NULL,
    message1 VARCHAR(255),
    message2 VARCHAR(255),
    link VARCHAR(255)
);
